package unnamed;

import android.view.View;

/**
 * The "send to shopkeeper" button of a number-selection page (shop config position 2): the picked
 * numbers are checked, copied and shared to WeChat through the page's copy path.
 */
public final class ShareItemClickListener implements View.OnClickListener {
    public final NumberSelectionFragment fragment;
    public final ShareItem item;

    public ShareItemClickListener(NumberSelectionFragment fragment, ShareItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        fragment.saveOrCopy(false);
    }
}
