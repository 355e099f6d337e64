package unnamed;

import android.view.View;

/**
 * One entry of the "more" menu (MoreFragmentActivityBase): a title, a subtitle shown beside it
 * and the order it is listed in. A click on its row runs onClick.
 */
public abstract class ActionItem implements View.OnClickListener {
    public final String title;
    public String subtitle;
    public final int sortOrder;

    public ActionItem(String title, String subtitle, int sortOrder) {
        this.title = title;
        this.subtitle = subtitle;
        this.sortOrder = sortOrder;
    }
}
