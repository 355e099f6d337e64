/*
 * Shared drawable state holding a decoded bitmap, its source bytes, size, cache, pool and
 * transformer. Each newDrawable call builds a new FrameProvider over these same objects.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class BitmapDrawableState extends Drawable.ConstantState {
    public final byte[] data;
    public final Context appContext;
    public final IdentifiedTransformer options;
    public final int width;
    public final int height;
    public final BitmapCache cache;
    public final FrameTable loader;
    public final BitmapPool transformation;
    public final Bitmap bitmap;

    public BitmapDrawableState(FrameTable loader, byte[] data, Context context, IdentifiedTransformer abstractTrans, int width, int height, BitmapCache cache, BitmapPool transformation, Bitmap bitmap) {
        this.loader = loader;
        this.data = data;
        this.transformation = transformation;
        this.bitmap = bitmap;
        // Keeps the application context rather than the passed context, so this state does not
        // hold on to a shorter-lived context such as an activity.
        this.appContext = context.getApplicationContext();
        this.options = abstractTrans;
        this.width = width;
        this.height = height;
        this.cache = cache;
    }

    @Override
    public final int getChangingConfigurations() {
        // Reports no configuration dependencies.
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new FrameProvider(this);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        // The resources argument is ignored, so both overloads produce the same kind of drawable.
        return new FrameProvider(this);
    }
}
