/*
 * Static reflection helpers: package names taken from class names, typed dynamic proxies for an
 * interface, and forced static initialisation of classes.
 */
package unnamed;

import com.google.common.base.Preconditions;

import com.google.common.annotations.Beta;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

@Beta
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * Gets the package name of the given fully qualified class name.
     */
    public static String getPackageName(String classFullName) {
        int lastDot = classFullName.lastIndexOf('.');
        // Keeps everything before the last dot, so "a.b.C" and "a.b.C$D" both give "a.b", and a
        // name with no dot gives the empty string.
        return (lastDot < 0) ? "" : classFullName.substring(0, lastDot);
    }

    /**
     * Gets the package name of the given class.
     */
    public static String getClassPackageName(Class<?> clazz) {
        return getPackageName(clazz.getName());
    }


    @SuppressWarnings("unchecked")
    public static <T> T newProxy(Class<T> clazz, InvocationHandler h) {
        Preconditions.checkNotNull(h);
        // Proxy can implement only interfaces, so passing a class fails here with
        // IllegalArgumentException. The proxy uses the interface's own class loader.
        Preconditions.checkArgument(clazz.isInterface(), "%s is not an interface",
                clazz);
        Object o = Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, h);
        return clazz.cast(o);
    }

    public static void ensureInitialized(Class<?>... classesToInitialize) {
        for (Class<?> clazz : classesToInitialize) {
            try {
                // Passing true for initialize runs any static initialiser that hasn't run yet. The
                // class is already loaded, so ClassNotFoundException is unexpected and is rethrown
                // as AssertionError.
                Class.forName(clazz.getName(), true, clazz.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

}
