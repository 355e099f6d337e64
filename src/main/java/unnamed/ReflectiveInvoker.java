/*
 * Calls a static Method reflectively. Once checkInstantiable accepts clazz, the method is invoked
 * with no receiver and two arguments, clazz and Object.class, and its result is returned.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker extends AnimatedDrawableController {
    public final Method method;

    public ReflectiveInvoker(Method method) {
        this.method = method;
    }

    @Override
    public final Object invoke(Class clazz) throws IllegalAccessException, InvocationTargetException {
        AnimatedDrawableController.checkInstantiable(clazz);

        Object[] args = {clazz, Object.class};

        return method.invoke(null, args);
    }
}
