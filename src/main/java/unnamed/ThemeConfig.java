/*
 * Pairs a ColorStateList with a Configuration; both are stored in final fields set once by the
 * constructor.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

public final class ThemeConfig {
    public final ColorStateList colors;
    public final Configuration configuration;

    public ThemeConfig(ColorStateList colorStateList, Configuration configuration) {
        this.colors = colorStateList;
        this.configuration = configuration;
    }
}
