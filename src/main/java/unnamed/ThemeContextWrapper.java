/*
 * Wraps a Context so it carries its own theme resource plus a lazily built Theme, Resources and
 * LayoutInflater. getTheme builds the theme on first use, falling back to Theme_AppCompat_Light
 * when themeResId is 0. applyTheme copies the base context's theme into a new Theme created from
 * this wrapper's resources, then applies themeResId on top. The layout inflater is cloned into
 * this wrapper, so views it inflates resolve attributes against the wrapper's theme.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.appcompat.R$style;

public final class ThemeContextWrapper extends ContextWrapper {

    public Resources.Theme theme;

    public int themeResId;

    public LayoutInflater layoutInflater;

    public Resources resources;

    public ThemeContextWrapper(
            Context context, int themeResId) {

        super(context);
        this.themeResId = themeResId;
    }

    public final void applyTheme() {

        if (this.theme == null) {

            this.theme = this.getResources().newTheme();
            Resources.Theme theme = this.getBaseContext().getTheme();

            if (theme != null) {

                this.theme.setTo(theme);
            }
        }

        // Runs on every call, so setTheme layers the new style over the existing theme instead of
        // rebuilding it. With force true, the style's values overwrite ones already set.
        this.theme.applyStyle(this.themeResId, true);
    }

    @Override
    public final void attachBaseContext(Context context) {

        super.attachBaseContext(context);
    }

    @Override
    public final AssetManager getAssets() {

        return this.getResources().getAssets();
    }

    @Override
    public final Resources getResources() {

        if (this.resources != null) {

            return this.resources;
        }

        // The first result from the base context is cached, and every later call returns that same
        // object.
        this.resources = super.getResources();

        return this.resources;
    }

    @Override
    public final Object getSystemService(String name) {

        // Only the layout inflater service is wrapped; every other service name goes straight to
        // the base context.
        if ("layout_inflater".equals(name)) {

            if (this.layoutInflater == null) {
                this.layoutInflater = LayoutInflater.from(
                                this.getBaseContext()).cloneInContext(this);
            }

            return this.layoutInflater;
        }

        return this.getBaseContext().getSystemService(name);
    }

    @Override
    public final Resources.Theme getTheme() {

        if (this.theme != null) {

            return this.theme;
        }

        if (this.themeResId == 0)
        {
            this.themeResId = R$style.Theme_AppCompat_Light;
        }

        this.applyTheme();

        return this.theme;
    }

    @Override
    public final void setTheme(int resid) {

        // Setting the current id again does nothing, so the same style is not applied twice.
        if (this.themeResId != resid) {

            this.themeResId = resid;
            this.applyTheme();
        }
    }
}
