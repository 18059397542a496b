/*
 * Immutable holder for a ReflectTarget key, a target object, an argument and a Method. The getters
 * return the stored references as they are.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Represents information about a method to call during reflection
 */
public class ReflectCallInfo {
    private final ReflectTarget key;
    private final Object target;
    private final Object argument;
    private final Method method;

    public ReflectCallInfo(ReflectTarget key, Object target, Object argument, Method method) {
        // checkNotNull returns its argument, so each null check and assignment share one line. Any
        // null among the four arguments fails construction.
        this.key = Preconditions.checkNotNull(key);
        this.target = Preconditions.checkNotNull(target);
        this.argument = Preconditions.checkNotNull(argument);
        this.method = Preconditions.checkNotNull(method);
    }

    public ReflectTarget getKey() {
        return key;
    }

    public Object getTarget() {
        return target;
    }

    public Method getMethod() {
        return method;
    }

    public Object getArgument() {
        return argument;
    }
}
