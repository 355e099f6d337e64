/*
 * Chooses one platform object when the class loads and exposes it through the static instance.
 * That object decides how calls are adapted and where callbacks run. The base class covers a
 * runtime where neither class check succeeds: it reports no default methods, has no callback
 * executor and refuses default-method invocation.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class CallAdapterFactoryHolder {
    public static final CallAdapterFactoryHolder instance;

    static {
        // The Android check runs first, so Android gets variant 0 even where java.util.Optional is
        // also present.
        CallAdapterFactoryHolder platform;
        try {
            Class.forName("android.os.Build");
            platform = new Java8Platform((byte) 0);
        } catch (ClassNotFoundException e) {
            try {
                Class.forName("java.util.Optional");
                platform = new Java8Platform((byte) 1);
            } catch (ClassNotFoundException unused) {
                platform = new CallAdapterFactoryHolder();
            }
        }
        instance = platform;
    }

    public boolean isDefaultMethod(Method method) {
        return false;
    }

    public Executor getCallbackExecutor() {
        return null;
    }

    /**
     * A non-null executor is wrapped so callbacks are delivered on it; null falls back to the
     * shared default factory.
     */
    public AdapterFactory createCallAdapter(Executor callbackExecutor) {
        if (callbackExecutor != null) {
            return new ExecutorWrapper(callbackExecutor);
        }
        return DefaultAdapterFactory.INSTANCE;
    }

    public Object invokeDefault(Method method, Class<?> declaringClass, Object object, Object... args) throws Throwable {
        throw new UnsupportedOperationException();
    }
}
