/*
 * Keeps one ImageWatcher per Activity in a static map and records the most recently shown one in
 * current. The first call for an Activity builds a watcher through ImageWatcherHolder, configures
 * it, prepares the holder's container and adds the watcher to it. Later calls for the same
 * Activity reuse the stored watcher.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.pelmebex.common.widget.imagewatcher.ImageWatcher;
import com.pelmebex.core.R;

import java.util.HashMap;

public abstract class ImageWatcherHelper {
    public static final HashMap<Activity, ImageWatcher> watchers = new HashMap<>();
    public static ImageWatcher current;

    /**
     * 获取或创建该Activity的ImageWatcher
     *
     * @param activity 显示在该Activity
     * @param longPressListener  长按事件的监听器
     * @return 当前的ImageWatcher
     */
    public static ImageWatcher show(final Activity activity, final Transform longPressListener) {
        final HashMap<Activity, ImageWatcher> watchers = ImageWatcherHelper.watchers;
        final boolean has = watchers != null ? watchers.containsKey(activity) : null;

        ImageWatcher watcher;
        // A reused watcher keeps the long-press listener it was created with; the
        // longPressListener passed now is applied only when a new watcher is built.
        if (has) {
            watcher = watchers != null ? watchers.get(activity) : null;
            current = watcher;
        } else {
            final ImageWatcherHolder holder = new ImageWatcherHolder(activity);
            watcher = holder.watcher;

            // Customize attributes
            watcher.indexProvider = 0;
            watcher.placeholder = R.drawable.default_image;
            watcher.setOnPictureLongPressListener(longPressListener);
            watcher.setLoader(new ActivityImageLoader(activity));

            final ViewGroup container = holder.container;
            ImageWatcherHolder.prepare(container);
            container.addView(watcher);

            current = watcher;
        }
        // For a reused watcher this put stores the same value again and changes nothing.
        if (watchers != null) {
            watchers.put(activity, watcher);
        }
        return current;
    }
}
