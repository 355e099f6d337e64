/*
 * Image target that puts a loaded resource into its ImageView: type 0 expects a Bitmap, any other
 * type a Drawable, and a mismatched object throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewTarget extends ImageTarget {
    public final byte type;

    public ImageViewTarget(ImageView imageView, byte b) {
        super(imageView);
        this.type = b;
    }

    @Override
    public final void applyResource(Object obj) {
        switch (this.type) {
            case (byte) 0:
                this.view.setImageBitmap((Bitmap) obj);
                return;
            default:
                this.view.setImageDrawable((Drawable) obj);
                return;
        }
    }
}
