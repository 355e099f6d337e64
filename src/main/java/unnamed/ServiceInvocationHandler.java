/*
 * Handles calls on a dynamic proxy for a service interface: Object methods run on the handler,
 * default methods go through the holder, and every other method is parsed once into a cached
 * service method. That method's call adapter turns a new call holding the arguments into the
 * return value.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ServiceInvocationHandler implements InvocationHandler {
    public final ComponentRegistry registry;
    public final Class<?> serviceClass;
    public final CallAdapterFactoryHolder callAdapterHolder;

    public ServiceInvocationHandler(ComponentRegistry componentRegistry, Class<?> cls) {
        this.registry = componentRegistry;
        this.serviceClass = cls;
        this.callAdapterHolder = CallAdapterFactoryHolder.instance;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        CallAdapterFactoryHolder holder = this.callAdapterHolder;
        // Methods such as equals, hashCode and toString run on the handler itself, not on the
        // proxy.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        } else if (holder.isDefaultMethod(method)) {
            return holder.invokeDefault(method, this.serviceClass, proxy, args);
        } else {
            ComponentRegistry registry = this.registry;
            // double-checked lookup in the per-method cache
            ParsedServiceMethod serviceMethod = (ParsedServiceMethod) registry.serviceMethodCache.get(method);
            if (serviceMethod == null) {
                // Locking on the cache map means each method is parsed at most once even when
                // threads race, and the re-read under the lock picks up another thread's result.
                synchronized (registry.serviceMethodCache) {
                    serviceMethod = (ParsedServiceMethod) registry.serviceMethodCache.get(method);
                    if (serviceMethod == null) {
                        serviceMethod = new ServiceMethodBuilder(registry, method).build();
                        registry.serviceMethodCache.put(method, serviceMethod);
                    }
                }
            }
            // A fresh call is created for each invocation; only the parsed method is shared.
            ServiceCall call = new ServiceCall(serviceMethod, args);
            return serviceMethod.callAdapter.adapt(call);
        }
    }
}
