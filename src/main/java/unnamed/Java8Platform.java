/*
 * Behaviour depends on kind: kind 0 overrides a and b, kind 1 overrides c and d, and every other
 * case falls back to iq0.
 */
package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public final class Java8Platform extends iq0 {
    public final byte kind;

    public Java8Platform(byte kind) {
        this.kind = kind;
    }

    @Override
    public kc a(Executor executor) {
        switch (kind) {
            case 0:
                if (executor != null) {
                    return new nq(executor);
                }
                // A null executor is rejected with AssertionError.
                throw new AssertionError();
            default:
                return super.a(executor);
        }
    }

    @Override
    public Executor b() {
        switch (kind) {
            case 0:
                return new gq0();
            default:
                return super.b();
        }
    }

    @Override
    public Object c(Method method, Class cls, Object proxy, Object... args) throws Throwable {
        switch (kind) {
            case 1:
                // Builds a Lookup through its private (Class, int) constructor with all access
                // modes (-1). This lets unreflectSpecial run the interface's own default body on
                // the proxy without dispatching back through the proxy.
                Constructor<MethodHandles.Lookup> constructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
                constructor.setAccessible(true);
                return constructor.newInstance(cls, -1).unreflectSpecial(method, cls).bindTo(proxy).invokeWithArguments(args);
            default:
                return super.c(method, cls, proxy, args);
        }
    }

    @Override
    public boolean d(Method method) {
        switch (kind) {
            case 1:
                return method.isDefault();
            default:
                return super.d(method);
        }
    }
}
