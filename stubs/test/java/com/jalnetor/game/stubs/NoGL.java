/*
 * Every shader and program gets id 1, and compile and link status queries report success. Every
 * other call returns zero, false, an empty string or null.
 */
package com.jalnetor.game.stubs;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Stand-in for the GPU's GL20 renderer in headless test runs: every call does nothing and draws
 * nothing. Shaders and programs get ids and report that they compiled and linked, so that
 * SpriteBatch, ShapeRenderer and textures can be made.
 */
public class NoGL {
    public static GL20 create() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glCreateShader") || name.equals("glCreateProgram"))
                        return 1;
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        int pname = (Integer) args[1];
                        boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
                        ((IntBuffer) args[2]).put(0, ok ? 1 : 0);
                        return null;
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class)
                        return false;
                    if (type == int.class)
                        return 0;
                    if (type == float.class)
                        return 0f;
                    if (type == String.class)
                        return "";
                    return null;
                });
    }
}
