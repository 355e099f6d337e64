/*
 * Holds an image pager adapter, the ImageView to fill, its page position and a forced flag, all
 * fixed at construction.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageTarget2 {

    public final ImagePagerAdapter target;

    public final ImageView imageView;

    public final int position;

    public final boolean forced;

    public ImageTarget2(ImagePagerAdapter target, ImageView imageView, int position, boolean forced) {
        this.target = target;
        this.imageView = imageView;
        this.position = position;
        this.forced = forced;
    }
}
