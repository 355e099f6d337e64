package unnamed;

import android.app.Activity;

/**
 * The image viewer's loader: loads the viewer's pictures with Glide for the activity that shows
 * them (ImagePagerAdapter reads the activity).
 */
public final class ActivityImageLoader {
    public final Activity activity;

    public ActivityImageLoader(Activity activity) {
        this.activity = activity;
    }
}
