/*
 * Static one-call wrappers around framework setters. They set a Drawable's layout direction, set
 * the media URI on a MediaDescription builder, clear a PopupWindow's enter or exit transition by
 * passing null, and apply a text appearance resource to a TextView.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.media.MediaDescription;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.TextView;

public abstract class FrameworkCompat {
    public static void setDrawableLayoutDirection(Drawable drawable, int layoutDirection) {
        drawable.setLayoutDirection(layoutDirection);
    }

    public static void setBuilderMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void clearEnterTransition(PopupWindow popupWindow) {
        popupWindow.setEnterTransition(null);
    }

    public static void clearExitTransition(PopupWindow popupWindow) {
        popupWindow.setExitTransition(null);
    }

    /**
     * The style resource comes first and the view second, which is the reverse of the other
     * helpers' argument order.
     */
    public static void applyTextAppearance(int textAppearance, TextView textView) {
        textView.setTextAppearance(textAppearance);
    }
}
