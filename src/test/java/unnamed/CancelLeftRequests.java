package unnamed;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's application starts: the requests an earlier test left in the app's Volley queue (which
 * outlives an application, as the program reuses it) are cancelled, so that no late reply reaches that test's
 * screens while Robolectric sets the next test up.
 */
public class CancelLeftRequests implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (RequestManager.getInstance().requestQueue != null) {
            RequestManager.getInstance().requestQueue.cancelAll(request -> true);
        }
    }
}
