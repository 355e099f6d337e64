/*
 * Handles a tap on a saved condition's remove control in the filter fragment. It reads that
 * condition's filter name at the stored position and re-enables the first option in
 * optionContainer whose text view shows the same name. It then removes the condition and asks the
 * fragment to redraw.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R$id;

public final class FilterTagRemoveListener implements View.OnClickListener {
    public final SavedGroupConditionAdapter adapter;
    public final int position;

    public FilterTagRemoveListener(SavedGroupConditionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FilterFragment filterDialogFragment = this.adapter.presenter;
        int childCount = filterDialogFragment.optionContainer.getChildCount();
        // The name must be read before the remove below, and position is fixed when the listener
        // is made, so it must still point at the same entry when tapped.
        String filterName = ((FilterConditionEntry) filterDialogFragment.conditionItems.get(this.position)).filterName;
        // Re-enable the matching option before removing the selected condition.
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) filterDialogFragment.optionContainer.getChildAt(i).findViewById(R$id.text);
            if (filterName.equals(textView.getText().toString())) {
                textView.setEnabled(true);
                break;
            }
        }
        filterDialogFragment.conditionItems.remove(this.position);
        filterDialogFragment.refreshViews();
    }
}
