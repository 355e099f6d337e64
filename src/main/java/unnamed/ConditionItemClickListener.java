/*
 * Handles a click on a condition row: it finds where that row's filterKey sits among the
 * fragment's options, selects that option, and makes the typeBeans entry at the same index the
 * fragment's current tab.
 */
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
        // typeBeans must line up with the options by index, since the same looked-up index picks
        // both; indexOfOption runs twice with the same key.
        filterFragment.selectOption(filterFragment.indexOfOption(((FilterConditionEntry) filterFragment.conditionItems.get(position)).filterKey));
        filterFragment.currentTab = (FilterBean.TypeBean) filterFragment.typeBeans.get(filterFragment.indexOfOption(((FilterConditionEntry) filterFragment.conditionItems.get(position)).filterKey));
    }
}
