package unnamed;

import android.view.View;

/**
 * The close tab under the latest-draw rows: hides those rows and the tab on every page.
 */
public final class OpenNumsCloseListener implements View.OnClickListener {
    public final SelectionNumberFragment host;

    public OpenNumsCloseListener(SelectionNumberFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < host.pageFragments.size(); i++) {
            NumberSelectionFragment page = (NumberSelectionFragment) host.pageFragments.get(i);
            page.historyNumsLayout.setVisibility(View.GONE);
            page.setTabGone.setVisibility(View.GONE);
        }
    }
}
