package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's components (data sources of the prediction screens), looked up by the type they are
 * registered under. ServiceLocator holds the one registry of the app.
 */
public final class ComponentRegistry {
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public <T> void register(Class<T> type, T component) {
        components.put(type, component);
    }

    /** The component registered under type, or null when none is. */
    public Object get(Class<?> type) {
        return components.get(type);
    }
}
