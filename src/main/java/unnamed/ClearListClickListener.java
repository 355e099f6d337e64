/*
 * Empties the lottery filter fragment's list of selected filters and redraws its filter views when
 * the clicked view has the id btn_ok.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.R;

import java.util.ArrayList;

public final class ClearListClickListener implements View.OnClickListener {
    public final LotteryFilterFragment fragment;

    public ClearListClickListener(LotteryFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            LotteryFilterFragment fragment = this.fragment;
            ArrayList selectedFilters = fragment.selectedFilters;
            // Calling removeAll with the list itself empties it in place, so the fragment keeps
            // its own list object, now empty, and no new list is made.
            selectedFilters.removeAll(selectedFilters);
            fragment.refreshFilterViews();
        }
    }
}
