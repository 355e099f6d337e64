package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Invokes a static {@link Method} with the requested class and a fixed {@code int} argument.
 */
public final class ReflectiveMethodInvoker2 extends AnimatedDrawableController {
    public final Method method;
    public final int argument;

    /**
     * @param method a {@link Method} instance
     * @param i an {@code int}
     */
    public ReflectiveMethodInvoker2(Method method, int i) {
        this.method = method;
        this.argument = i;
    }

    @Override
    public final Object invoke(Class type) throws IllegalAccessException, InvocationTargetException {
        // Validation runs before invoking. The receiver is null, so the method must take (Class,
        // int); the int is boxed to Integer.
        validateType(type);
        return this.method.invoke(null, new Object[] {type, this
                .argument});
    }
}
