package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelmebex.common.model.FilterConditionEntry;

public final class ConditionItemClickListener implements AdapterView.OnItemClickListener {
    public final FilterFragment fragment;

    public ConditionItemClickListener(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        FilterFragment filterFragment = this.fragment;
        // Looks up the clicked condition's key in the option list and selects that option. The
        // same lookup runs again to record the chosen option.
        filterFragment.selectOption(filterFragment.indexOfOption(((FilterConditionEntry) filterFragment.conditions.get(position)).key));
        filterFragment.selectedOption = (FilterOptions.Option) filterFragment.options.get(filterFragment.indexOfOption(((FilterConditionEntry) filterFragment.conditions.get(position)).key));
    }
}
