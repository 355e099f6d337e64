package unnamed;

import android.view.View;

/** CategoryRankFragment's "more" button: shows the predicted-only/all masters filter below it. */
public final class MoreOptionsClickListener implements View.OnClickListener {
    public final CategoryRankFragment fragment;

    public MoreOptionsClickListener(CategoryRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.popupMenu.showAsDropDown(view);
    }
}
