package unnamed;

import android.widget.ImageView;

/**
 * Hears a long press on a picture that the image viewer (ImageWatcher) shows: the picture's view,
 * its url and its index.
 */
public interface Transform {
    void onPictureLongPress(ImageView view, String url, int position);
}
