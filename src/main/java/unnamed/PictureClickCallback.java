package unnamed;

import android.util.SparseArray;
import android.widget.ImageView;

import java.util.List;

/**
 * Hears a tap on one thumbnail of a MessagePicturesLayout: the tapped view, the layout's
 * thumbnail views by index, and the full-size urls.
 */
public interface PictureClickCallback {
    void onThumbPictureClick(ImageView clicked, SparseArray<ImageView> thumbnails, List<String> urls);
}
