/*
 * Applies a filter dialog's choices on confirm: it collects each group's chosen option texts into
 * a condition entry for the dialog's filter type. It then adds, replaces or removes that type's
 * entry in the fragment's selected filters and fills the lottery, filter and condition keys from
 * the fragment's maps. Finally it refreshes the filter views and dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.common.model.FilterConditionEntry;

import java.util.ArrayList;

public final class LotteryFilterConfirmClickListener implements View.OnClickListener {
    public final LotteryFilterFragment fragment;
    public final FilterBean.TypeBean type;
    public final ListView listView;

    public LotteryFilterConfirmClickListener(LotteryFilterFragment lotteryFilterFragment, FilterBean.TypeBean typeBean, ListView listView) {
        this.fragment = lotteryFilterFragment;
        this.type = typeBean;
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        String name = this.type.name;
        LotteryFilterFragment fragment = this.fragment;
        fragment.currentSubtypes.size();
        fragment.isSingleMode = false;
        FilterConditionEntry filterConditionEntry = new FilterConditionEntry();
        ArrayList filterConditionContents = new ArrayList();
        // Every group's grid that the dialog's adapter keeps is read, rows out of view too. Each
        // grid has its group name and gives each option's view as saved or as tapped.
        ArrayList<LotteryFilterIndicatorAdapter> grids = ((DialogTypeAdapter) this.listView.getAdapter()).grids;
        for (int group = 0; group < grids.size(); group++) {
            LotteryFilterIndicatorAdapter grid = grids.get(group);
            FilterConditionEntry.FilterConditionContent filterConditionContent = new FilterConditionEntry.FilterConditionContent();
            ArrayList filterListStringChecked = new ArrayList();
            for (int option = 0; option < grid.getCount(); option++) {
                TextView dialogFilterItemTextView = (TextView) grid.getView(option, null, this.listView);
                // A disabled option view counts as chosen, and its text is collected.
                if (!dialogFilterItemTextView.isEnabled()) {
                    filterListStringChecked.add(dialogFilterItemTextView.getText().toString());
                }
            }
            // Groups with no chosen option add no content, and the entry's list is set only once
            // some group has content, so it stays null when nothing is chosen.
            if (filterListStringChecked.size() > 0) {
                filterConditionEntry.filterConditions = filterConditionContents;
                filterConditionContents.add(filterConditionContent);
                filterConditionContent.name = grid.indicatorKey;
                filterConditionContent.data = filterListStringChecked;
            }
        }
        int filterIndex = 0;
        // Looks for an entry with the same filter name; isSingleMode records that one exists and
        // filterIndex its position, staying 0 when none matches.
        for (int f = 0; f < fragment.selectedFilters.size(); f++) {
            if (name.equals(((FilterConditionEntry) fragment.selectedFilters.get(f)).filterName)) {
                fragment.isSingleMode = true;
                filterIndex = f;
                break;
            }
        }
        // Nothing chosen removes this type's entry; index 0 is name-checked as well, so with no
        // match and a different first entry nothing is removed.
        if (filterConditionEntry.filterConditions == null || filterConditionEntry.filterConditions.size() <= 0) {
            if (fragment.selectedFilters.size() > 0 && ((FilterConditionEntry) fragment.selectedFilters.get(filterIndex)).filterName.equals(name)) {
                fragment.selectedFilters.remove(filterIndex);
            }
        } else {
            // isExclude is 1 when the static isDanMode flag is set and 0 otherwise.
            filterConditionEntry.isExclude = LotteryFilterFragment.isDanMode ? 1 : 0;
            filterConditionEntry.filterName = name;
            // A new type goes to the end, while an existing one is replaced at the same index so
            // the order is kept.
            if (!fragment.isSingleMode) {
                fragment.selectedFilters.add(filterConditionEntry);
            } else {
                fragment.selectedFilters.remove(filterIndex);
                fragment.selectedFilters.add(filterIndex, filterConditionEntry);
            }
        }
        // Keys are refilled on every entry, not only the one just changed, each time confirm runs.
        for (int index = 0; index < fragment.selectedFilters.size(); index++) {
            ((FilterConditionEntry) fragment.selectedFilters.get(index)).lotteryKey = fragment.lotteryKey;
            ArrayList conditions = ((FilterConditionEntry) fragment.selectedFilters.get(index)).filterConditions;
            ((FilterConditionEntry) fragment.selectedFilters.get(index)).filterKey = (String) fragment.typeKeyMap.get(((FilterConditionEntry) fragment.selectedFilters.get(index)).filterName);
            // Each condition's key is looked up by its group name; a name missing from nameKeyMap
            // leaves the key null.
            for (int contentIndex = 0; contentIndex < conditions.size(); contentIndex++) {
                ((FilterConditionEntry.FilterConditionContent) conditions.get(contentIndex)).key = (String) fragment.nameKeyMap.get(((FilterConditionEntry.FilterConditionContent) conditions.get(contentIndex)).name);
            }
        }
        fragment.refreshFilterViews();
        fragment.dialog.dismiss();
    }
}
