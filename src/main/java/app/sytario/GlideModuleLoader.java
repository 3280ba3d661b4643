/*
 * Loads a module by class name through reflection, calling its no-argument constructor, and
 * accepts the result only if it implements LegacyGlideModule; any failure ends in an unchecked
 * exception.
 */
package app.sytario;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {

    /**
     * Instantiates the class with the given name and checks that it is a {@link LegacyGlideModule}.
     */
    public static LegacyGlideModule load(String moduleClassName) {
        Class<?> clazz;
        try {
            clazz = Class.forName(moduleClassName);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module;
        try {
            // getDeclaredConstructor with no arguments needs a no-argument constructor; without
            // one it raises NoSuchMethodException, which rethrow wraps like the other reflection
            // errors.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            module = constructor.newInstance();
        } catch (InstantiationException e) {
            rethrow(clazz, e);
            // rethrow always throws, so this return is never reached and only lets the method
            // compile.
            return null;
        } catch (IllegalAccessException e) {
            rethrow(clazz, e);
            return null;
        } catch (NoSuchMethodException e) {
            rethrow(clazz, e);
            return null;
        } catch (InvocationTargetException e) {
            rethrow(clazz, e);
            return null;
        }

        // An instance of any other type fails here with a RuntimeException that names the object.
        if (!(module instanceof LegacyGlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }

        return (LegacyGlideModule) module;
    }

    public static void rethrow(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
