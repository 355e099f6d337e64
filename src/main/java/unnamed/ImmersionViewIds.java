/*
 * Exposes the immersion bar library's status bar and navigation bar view ids as constants.
 */
package unnamed;

import com.gyf.immersionbar.R$id;

public abstract class ImmersionViewIds {

    public static final int STATUS_BAR_VIEW_ID = R$id.immersion_status_bar_view;

    public static final int NAVIGATION_BAR_VIEW_ID = R$id.immersion_navigation_bar_view;

}
