/*
 * Lifecycle owner that builds its registry lazily in getLifecycle and forwards events to it.
 */
package unnamed;

public final class LifecycleHolder implements t70 {
    public w70 registry;

    public final void handleLifecycleEvent(LifecycleEvent event) {
        // Needs getLifecycle to have run first, since registry stays null until then.
        this.registry.d(event);
    }

    @Override
    public final q70 getLifecycle() {
        w70 registry = this.registry;
        if (registry == null) {
            registry = new w70(this);
            this.registry = registry;
        }

        return registry;
    }
}
