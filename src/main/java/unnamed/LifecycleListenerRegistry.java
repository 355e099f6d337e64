/*
 * Collects lifecycle listeners in a set backed by a WeakHashMap, and brings each new listener up
 * to the current state as it is registered.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerRegistry
        implements ResultCallback3
{
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());
    public boolean started;
    public boolean destroyed;

    @Override
    public final void onResult(LifecycleListener lifecyclelistener)
    {
        listeners.add(lifecyclelistener);
        // destroyed wins over started. A listener added before any start receives onStop.
        if(destroyed)
        {
            lifecyclelistener.onDestroy();
            return;
        }
        if(started)
        {
            lifecyclelistener.onStart();
            return;
        } else
        {
            lifecyclelistener.onStop();
            return;
        }
    }
}
