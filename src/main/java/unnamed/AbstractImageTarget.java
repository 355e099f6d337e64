/*
 * Base image target that keeps the Request2 given to setRequest and does nothing on start, stop,
 * destroy, load start, failure or clear. Subclasses must supply onResourceReady, and onDestroy is
 * final, so they cannot change it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class AbstractImageTarget implements LifecycleCallbacks {
    public Request2 request;

    @Override
    public void onStart() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public void onStop() {
    }

    public Request2 getRequest() {
        return this.request;
    }

    /**
     * Always offers Integer.MIN_VALUE for both width and height. If isValidDimensions accepts that
     * pair, sizeRequest.onSizeReady is called at once; otherwise throwIllegalArgumentOnly gets a
     * message naming both values.
     */
    public void getSize(ImageRequest sizeRequest) {
        if (AnimatedDrawableController.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            sizeRequest.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
        } else {
            HttpClientFactory.throwIllegalArgumentOnly("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE + ", either provide dimensions in the constructor or call override()");
        }
    }

    public void onLoadCleared(Drawable drawable) {
    }

    public void onLoadFailed(Exception e, Drawable drawable) {
    }

    public abstract void onResourceReady(Object resource, ItemFilter filter);

    public void onLoadStarted(Drawable drawable) {
    }

    public void setRequest(Request2 request) {
        this.request = request;
    }
}
