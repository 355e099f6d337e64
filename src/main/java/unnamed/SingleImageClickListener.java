/*
 * Builds a one-entry thumbnail map from the clicked view and passes it, with the message's full
 * image list, to the message view so that it can open the picture.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.pelmebex.core.view.LiveMessageView;

import java.util.ArrayList;

/** A message's single picture: opens it full screen from where it is shown. */
public final class SingleImageClickListener implements View.OnClickListener {
    public final LiveMessageView view;
    public final ArrayList<String> images;

    public SingleImageClickListener(LiveMessageView view, ArrayList<String> images) {
        this.view = view;
        this.images = images;
    }

    @Override
    public void onClick(View clicked) {
        // Key 0 holds the clicked view, which must be an ImageView or the cast throws.
        SparseArray<ImageView> thumbnails = new SparseArray<>();
        thumbnails.put(0, (ImageView) clicked);
        view.onThumbPictureClick((ImageView) clicked, thumbnails, images);
    }
}
