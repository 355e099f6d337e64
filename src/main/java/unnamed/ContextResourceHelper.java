/*
 * Gives context-bound helpers: a disk-cache folder under external cache, reading an asset file as
 * text, a screen-size bucket, and the action bar height. The context field must be set, by the
 * constructor or create, before any method is called. The no-argument constructor leaves it null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.appcompat.R$attr;
import androidx.appcompat.R$bool;
import androidx.appcompat.R$dimen;
import androidx.appcompat.R$styleable;

import java.io.File;
import java.io.InputStream;

public final class ContextResourceHelper implements FileSource, Transformer {
    public Context context;

    public ContextResourceHelper(Context context) {
        this.context = context;
    }

    public ContextResourceHelper() {
    }

    public static ContextResourceHelper create(Context context) {
        ContextResourceHelper helper = new ContextResourceHelper();
        helper.context = context;
        return helper;
    }

    /**
     * Returns null when external storage is unavailable, so callers must handle a missing
     * directory.
     */
    @Override
    public File getFile() {
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            return null;
        }
        return new File(externalCacheDir, "image_manager_disk_cache");
    }

    /**
     * Sizes the buffer from available() and decodes the asset as UTF-8. A missing or unreadable
     * asset yields an empty string instead of an exception.
     */
    @Override
    public Object apply(Object obj) {
        String path = (String) obj;
        Context context = this.context;
        try (InputStream stream = context.getResources().getAssets().open(path)) {
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns 2 to 5 from the dp sizes. For example, width 411, height 731 and smallest 411 gives
     * 3. Width 320 gives 2. Width 550 with smallest 550 gives 4. A smallest width over 600 gives
     * 5.
     */
    public int getScreenBucket() {
        Configuration configuration = context.getResources().getConfiguration();
        int widthDp = configuration.screenWidthDp;
        int heightDp = configuration.screenHeightDp;
        if (configuration.smallestScreenWidthDp <= 600 && widthDp <= 600 && ((widthDp <= 960 || heightDp <= 720) && (widthDp <= 720 || heightDp <= 960))) {
            return (widthDp < 500 && (widthDp <= 640 || heightDp <= 480) && (widthDp <= 480 || heightDp <= 640)) ? (widthDp >= 360 ? 3 : 2) : 4;
        }
        return 5;
    }

    /**
     * Takes the height from the theme's action bar style. When tabs are not embedded it is capped
     * at the stacked maximum height. The typed array is recycled before returning.
     */
    public int getActionBarHeight() {
        Context context = this.context;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, R$styleable.ActionBar, R$attr.actionBarStyle, 0);
        int layoutDimension = obtainStyledAttributes.getLayoutDimension(R$styleable.ActionBar_height, 0);
        Resources resources = context.getResources();
        if (!context.getResources().getBoolean(R$bool.abc_action_bar_embed_tabs)) {
            layoutDimension = Math.min(layoutDimension, resources.getDimensionPixelSize(R$dimen.abc_action_bar_stacked_max_height));
        }
        obtainStyledAttributes.recycle();
        return layoutDimension;
    }
}
