/*
 * Lazily creates one shared TintManager whose DrawableTint comes from createDefault and is given a
 * FragmentBuyLotteryBinding hook. Drawables and color filters are obtained through it. Every
 * static method synchronizes on the class, so concurrent getInstance calls create only one
 * instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class TintManager {
    public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public DrawableTint resourceManager;
    public static TintManager instance;

    public static synchronized PorterDuffColorFilter createTintFilter(int color, PorterDuff.Mode mode) {
        return DrawableTint.getColorFilter(color, mode);
    }

    public final synchronized Drawable getDrawable(Context context, int resId) {
        return resourceManager.getDrawable(context, resId);
    }

    public static synchronized TintManager getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    public static synchronized void initInstance() {
        // Checked again because initInstance is public and can be called directly.
        if (instance == null) {
            instance = new TintManager();
            instance.resourceManager = DrawableTint.createDefault();
            instance.resourceManager.addHook(new FragmentBuyLotteryBinding());
        }
    }
}
