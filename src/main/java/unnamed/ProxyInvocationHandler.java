/*
 * Base InvocationHandler for dynamic proxies. It answers equals, hashCode and toString itself and
 * passes every other call to the subclass's handleInvocation. A proxy's hashCode and toString come
 * from this handler. Two proxies are equal when their handlers are equal, which by default means
 * they share one handler instance.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

@Beta
public abstract class ProxyInvocationHandler implements InvocationHandler {

    private static final Object[] EMPTY_ARGS = new Object[0];

    private static boolean isInstanceOrProxy(Object instance, Class<?> targetClass) {
        return targetClass.isInstance(instance) || Proxy.isProxyClass(instance.getClass())
                && Arrays.equals(instance.getClass().getInterfaces(), targetClass.getInterfaces());
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }


    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Proxy passes null when a method has no arguments. The empty array keeps argc and
        // handleInvocation free of null.
        if (args == null) {
            args = EMPTY_ARGS;
        }
        int argc = args.length;
        // Only equals(Object) is intercepted; an equals overload with another parameter type goes
        // to handleInvocation.
        if (argc == 1 && method.getName().equals("equals") && method.getParameterTypes()[0] == Object.class) {
            if (args[0] == null) {
                return Boolean.valueOf(false);
            } else if (proxy == args[0]) {
                return Boolean.valueOf(true);
            } else if (isInstanceOrProxy(args[0], proxy.getClass())) {
                return Boolean.valueOf(equals(Proxy.getInvocationHandler(args[0])));
            } else {
                return Boolean.valueOf(false);
            }
        }
        if (argc == 0) {
            if (method.getName().equals("hashCode")) {
                return Integer.valueOf(hashCode());
            }

            if (method.getName().equals("toString")) {
                return toString();
            }
        }
        return handleInvocation(proxy, method, args);
    }

    public abstract Object handleInvocation(Object object, Method method, Object[] args) throws Throwable;

    @Override
    public String toString() {

        return super.toString();

    }

}
