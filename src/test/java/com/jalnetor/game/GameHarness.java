/*
 * Builds one headless libGDX application per JVM. For each harness it wraps Gdx.app and Gdx.audio
 * in recording proxies, empties the stored preferences, and runs JalneTorGame's create and resize
 * as a host would. Tests then read game, advance with frames, tap in world coordinates and check
 * calls, where each service, music, sound and exit call lands as one line.
 */
package com.jalnetor.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.jalnetor.game.Helpers.GameConstants;
import com.jalnetor.game.stubs.NoGL;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts JalneTorGame in libGDX's headless backend as a host would, with the GL stand-in, and
 * records what the game asks of the phone's services, the music and Gdx.app.exit.
 */
public class GameHarness {
    /**
     * Static, so the headless application and its home-folder switch happen once; later harnesses
     * reuse it and only renew the recorders.
     */
    private static Application app;

    public final List<String> calls = new ArrayList<String>();
    public boolean signedIn;
    public JalneTorGame host;
    public MainGame game;

    public GameHarness() {
        if (app == null) {
            Gdx.gl = Gdx.gl20 = NoGL.create();
            // The headless files take the home folder once: the preferences go to target/, not
            // into the player's own ~/.prefs.
            String home = System.getProperty("user.home");
            System.setProperty("user.home", new File("target").getAbsolutePath());
            app = new HeadlessApplication(new ApplicationAdapter() {
            });
            // Restored at once, so the rest of the JVM sees the real home folder.
            System.setProperty("user.home", home);
        }
        Gdx.app = recorder(Application.class, app);
        Gdx.audio = recorder(Audio.class, null);
        // No settings or achievements carry over from an earlier test.
        Gdx.app.getPreferences("prefs").clear();
        Gdx.app.getPreferences("prefs").flush();
        host = new JalneTorGame(recorder(IExtraController.class, null), recorder(ActionResolver.class, null));
        host.create();
        // A window the size of the world; tap relies on the scale and offsets this sets.
        host.resize(720, 1280);
        game = host.game;
    }

    /**
     * Records each call as "Name args..."; the calls to Gdx.app other than exit go to the
     * headless application.
     */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type, Object target) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            String name = method.getName();
            // Proxies send equals and hashCode through the handler too; answering by identity
            // keeps them out of calls and lets the proxies sit in collections.
            if (name.equals("equals"))
                return proxy == args[0];
            if (name.equals("hashCode"))
                return System.identityHashCode(proxy);
            if (target != null && !name.equals("exit"))
                return method.invoke(target, args);
            if (name.equals("newMusic"))
                return recorder(Music.class, null);
            if (name.equals("newSound"))
                return recorder(Sound.class, null);
            if (name.equals("getSignedInGPGS"))
                return signedIn;
            // Music and Sound calls get the type in front, so play on a Music gives "Music.play";
            // other calls keep the bare name, as in "ShowAd false".
            StringBuilder call = new StringBuilder(type == Music.class || type == Sound.class
                    ? type.getSimpleName() + "." + name : name);
            for (Object arg : args == null ? new Object[0] : args)
                call.append(' ').append(arg);
            calls.add(call.toString());
            // Sound.play returns a long, which null could not be unboxed to; every other call gets
            // null.
            return method.getReturnType() == long.class ? 0L : null;
        });
    }

    public String lastCall() {
        return calls.get(calls.size() - 1);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++)
            host.render();
    }

    /**
     * A tap at world coordinates, through the input as the window gives it.
     */
    public void tap(float x, float y) {
        // Inverts the input mapping: with scale 1 and no offsets, world (360, 1000) becomes window
        // (360, 280), since window y runs downwards from the top.
        game.gestureInput.tap(x / GameConstants.ScaleX + GameConstants.OffsetX,
                (1280 - y) / GameConstants.ScaleY + GameConstants.OffsetY, 1, 0);
    }
}
