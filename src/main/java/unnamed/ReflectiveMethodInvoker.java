/*
 * Calls a stored Method on a stored target, passing the caller class as the only argument once
 * verifyClass has been run on it. The method must take one parameter that accepts a Class; an
 * exception thrown inside it arrives wrapped in InvocationTargetException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodInvoker extends AnimatedDrawableController {
    public final Object target;
    public final Method method;

    public ReflectiveMethodInvoker(Object target, Method method) {
        this.method = method;
        this.target = target;
    }

    @Override
    public final Object invokeWith(Class caller) throws IllegalAccessException, InvocationTargetException {
        verifyClass(caller);
        Object[] args = new Object[1];
        args[0] = caller;
        return method.invoke(target, args);
    }
}
