/*
 * Receives a loaded typeface for a FontHolder that is held weakly, adjusts it on API 28 and later,
 * and posts a TaggedRunnable carrying the weak reference and the typeface to the holder's view.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;

import java.lang.ref.WeakReference;

public final class TypefaceCallbackWrapper extends CommonUtils
{
    public final WeakReference targetRef;
    public final int style;
    public final int weight;

    public TypefaceCallbackWrapper(FontHolder text_view, int font_style, int font_weight)
    {
        super(0);
        this.targetRef = new WeakReference<>(text_view);
        this.style = font_style;
        this.weight = font_weight;
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface)
    {
        FontHolder tv = (FontHolder) targetRef.get();
        if (tv == null)
            return;
        if (Build.VERSION.SDK_INT >= 28)
        {
            if (style != -1)
                typeface = Typeface.create(typeface, style, (weight & 2) != 0);
        }
        TaggedRunnable take_runnable = new TaggedRunnable(targetRef, typeface, (byte) 5);
        tv.view.post(take_runnable);
    }
}
