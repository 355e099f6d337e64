/*
 * On each settings change, reads the navigationbar_is_min system value, shows or hides a view
 * inside every registered o40, then updates that o40's padding through e. Nothing happens until
 * app and views are set and views is non-empty. A shown view gets its gravity, size and padding
 * from values cached in the o40 on first use.
 */
package unnamed;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class NavBarObserver extends ContentObserver {
    public static final int NO_MODE;
    public ArrayList views;
    public Application app;
    public Boolean navBarHidden;

    static {
        NO_MODE = 0;
    }

    public NavBarObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean z) {
        super.onChange(z);
        if (this.app != null && this.app.getContentResolver() != null && this.views != null) {
            if (!this.views.isEmpty()) {
                // A missing setting reads as 0; only 1 hides the view, and any other value shows
                // it.
                int i = Settings.System.getInt(this.app.getContentResolver(), "navigationbar_is_min", 0);
                Iterator it = this.views.iterator();
                while (it.hasNext()) {
                    o40 bar = (o40) it.next();
                    int visible = i == 1 ? 0 : 1;
                    View findViewById = bar.c.findViewById(bi.b);
                    if (findViewById != null) {
                        // A fresh v8 is built from bar.a on every change, before any of its values
                        // are read.
                        bar.i = new v8(bar.a);
                        bar.d.getPaddingBottom();
                        bar.d.getPaddingRight();
                        int paddingBottom = 0;
                        int paddingRight = 0;
                        if (visible != 0) {
                            findViewById.setVisibility(0);
                            // When o40.a returns true for the content view, the view is made
                            // visible but its layout params are left untouched, so e receives zero
                            // paddings.
                            if (!o40.a(bar.c.findViewById(android.R.id.content))) {
                                // j and k are filled from i only while they are zero, so the first
                                // nonzero values are kept across later changes.
                                if (bar.j == 0) {
                                    bar.j = bar.i.c;
                                }
                                if (bar.k == 0) {
                                    bar.k = bar.i.d;
                                }
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById.getLayoutParams();
                                // With bar.i.c() the bar sits at the bottom with
                                // bottom padding. Otherwise it sits at the end edge with right
                                // padding.
                                if (bar.i.c()) {
                                    layoutParams.gravity = Gravity.BOTTOM;
                                    layoutParams.height = bar.j;
                                    paddingBottom = bar.j;
                                } else {
                                    layoutParams.gravity = Gravity.END;
                                    layoutParams.width = bar.k;
                                    paddingRight = bar.k;
                                }
                                findViewById.setLayoutParams(layoutParams);
                            }
                        } else {
                            // Both paddings stay 0, and e below still runs with them.
                            findViewById.setVisibility(View.GONE);
                        }
                        // e always gets the current top padding with the computed right and bottom
                        // paddings, e.g. right 0 and bottom j in the bottom-gravity case.
                        bar.e(bar.d.getPaddingTop(), paddingRight, paddingBottom);
                    }
                }
            }
        }
    }
}
