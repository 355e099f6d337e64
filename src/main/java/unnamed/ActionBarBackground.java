/*
 * Paints an ActionBarContainer's background using drawables read from the container's fields on
 * every call, without caching them. The boolean h picks the mode. When h is set, only g is used.
 * Otherwise e is the base layer and f is drawn over it when i is set. getOutline makes the same
 * choice, so the outline follows the base layer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

/**
 * Draws the background from the container's drawables. Opacity is PixelFormat.UNKNOWN, and alpha
 * and colour filter are ignored.
 */
public final class ActionBarBackground extends Drawable {

    public final ActionBarContainer container;

    public ActionBarBackground(ActionBarContainer container)
    {
        this.container = container;
    }

    @Override
    public void draw(Canvas canvas) {
        ActionBarContainer container = this.container;
        // With h set and g null, nothing is drawn; e and f are not used as a fallback.
        if(container.h)
        {
            Drawable drawable = container.g;
            if(drawable != null)
            {
                drawable.draw(canvas);
                return;
            }
        }else
        {
            Drawable baseDrawable = container.e;
            if(baseDrawable != null)
                baseDrawable.draw(canvas);
            Drawable overlayDrawable = container.f;
            // f is drawn after e so it lands on top, and only while i is true.
            if(overlayDrawable != null && container.i)
                overlayDrawable.draw(canvas);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void getOutline(Outline outline)
    {
        ActionBarContainer container = this.container;
        // The outline never comes from f. If the chosen drawable is null, the outline is left as
        // the caller passed it.
        if(container.h)
        {
            Drawable drawable = container.g;
            if(drawable != null)
                drawable.getOutline(outline);
        }else
        {
            Drawable baseDrawable = container.e;
            if(baseDrawable != null)
                baseDrawable.getOutline(outline);
        }
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter cf) {}
}
