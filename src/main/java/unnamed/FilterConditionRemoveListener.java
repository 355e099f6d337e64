/*
 * Click handler for one row of a list of selected filter conditions. It reads that row's filter
 * name from the owning fragment's selectedFilters, re-enables the indicator-grid label whose text
 * equals that name, then removes the row's entry and asks the fragment to redraw its filter views.
 * The position is fixed when the listener is created, so it must still match the list when the
 * click arrives.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R$id;

public final class FilterConditionRemoveListener implements View.OnClickListener {
    public final NumberFilterConditionAdapter owner;
    public final int position;

    public FilterConditionRemoveListener(NumberFilterConditionAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override public void onClick(View v) {
        LotteryFilterFragment filterFragment = owner.listener;
        // find original item and enable it
        String filterName = ((FilterConditionEntry) filterFragment.selectedFilters.get(position)).filterName;
        // Stops at the first label whose text equals the name, so only one label is re-enabled
        // even if several have the same text.
        for (int i = 0; i < filterFragment.indicatorGrid.getChildCount(); i++) {
            View view = filterFragment.indicatorGrid.getChildAt(i);
            TextView textView = (TextView) view.findViewById(R$id.text);
            String text = textView.getText().toString();
            if (filterName.equals(text)) {
                textView.setEnabled(true);
                break;
            }
        }

        // The entry is removed only after its name has been read and the label updated; removing
        // it first would shift later entries into this position.
        filterFragment.selectedFilters.remove(position);
        filterFragment.refreshFilterViews();
    }
}
