/*
 * All three callbacks do nothing, so subclasses override only those they need.
 */
package unnamed;

public abstract class ListenerAdapter {
    public void onEvent(int eventCode) {
    }

    public void onProgressChanged(int progress, float speedKbps, int statusCode) {
    }

    public void onStateChanged(int state) {
    }
}
