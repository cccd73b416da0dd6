/*
 * Calls jnigen's private generateCppFile by reflection for each class from the third argument on,
 * reading its source as UTF-8.
 */
import com.badlogic.gdx.jnigen.FileDescriptor;
import com.badlogic.gdx.jnigen.NativeCodeGenerator;
import com.badlogic.gdx.jnigen.parsing.RobustJavaMethodParser;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * Part of the Arm natives stand-in (see build.sh): turns the JNI code that libGDX keeps in its
 * Java sources into C++ with libGDX's own jnigen. jnigen asks javah, which JDK 17 lacks, for the
 * headers, so build.sh makes them with javac -h and this hands them to jnigen's C++ step.
 * Arguments: the sources folder, the headers folder, then the classes.
 */
public class GenerateJni {
    public static void main(String[] args) throws Exception {
        Method generateCppFile = NativeCodeGenerator.class.getDeclaredMethod("generateCppFile",
                ArrayList.class, FileDescriptor.class, FileDescriptor.class);
        generateCppFile.setAccessible(true);
        for (int i = 2; i < args.length; i++) {
            String source = new String(Files.readAllBytes(Paths.get(args[0], args[i].replace('.', '/') + ".java")), "UTF-8");
            generateCppFile.invoke(new NativeCodeGenerator(), new RobustJavaMethodParser().parse(source),
                    new FileDescriptor(args[1] + "/" + args[i] + ".h"), new FileDescriptor(args[1] + "/" + args[i] + ".cpp"));
        }
    }
}
