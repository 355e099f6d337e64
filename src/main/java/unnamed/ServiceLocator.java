package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the app-wide ComponentRegistry that screens ask for their components. */
public final class ServiceLocator {
    public static final AtomicReference<ComponentRegistry> registry =
            new AtomicReference<>(new ComponentRegistry());

    private ServiceLocator() {
    }

    public static ComponentRegistry getInstance() {
        return registry.get();
    }

    public static ComponentRegistry obtain() {
        return registry.get();
    }

    /** Called where a screen needs a component that the registry does not hold. */
    public static void fail() {
        throw new IllegalStateException("no component registered for this screen");
    }
}
