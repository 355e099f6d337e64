package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.pelmebex.common.widget.imagewatcher.ImageWatcher;

/**
 * A new ImageWatcher for an activity and the activity's content view it is shown over.
 */
public final class ImageWatcherHolder {
    public final ImageWatcher watcher;
    public final ViewGroup container;

    public ImageWatcherHolder(Activity activity) {
        watcher = new ImageWatcher(activity);
        container = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /** Takes any image viewer left from before off the container. */
    public static void prepare(ViewGroup container) {
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) instanceof ImageWatcher) {
                container.removeViewAt(i);
            }
        }
    }
}
