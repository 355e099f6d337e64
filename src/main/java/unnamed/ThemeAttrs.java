/*
 * One-entry attribute array for resolving the theme's colorPrimary.
 */
package unnamed;

import com.google.android.material.R$attr;

public abstract class ThemeAttrs {
    public static final int[] COLOR_PRIMARY_ATTRS = new int[]{R$attr.colorPrimary};
}
