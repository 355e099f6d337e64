/*
 * Handles a click on a selected filter. It takes that filter's name and finds the indicator in the
 * grid whose text view shows the same name. It then opens the filter dialog at that index and
 * records the matching type from typeList.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R$id;

public final class SelectedFilterClickListener implements AdapterView.OnItemClickListener {
   public final LotteryFilterFragment fragment;

   public SelectedFilterClickListener(LotteryFilterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      String filterName = ((FilterConditionEntry) fragment.selectedFilters.get(position)).filterName;

      // find the indicator whose label matches the clicked filter
      int index = 0;
      for (int i = 0; i < fragment.indicatorGrid.getChildCount(); ++i) {
         View child = fragment.indicatorGrid.getChildAt(i);
         if (filterName.equals(((TextView)child.findViewById(R$id.text)).getText().toString())) {
            // If no indicator matches, index stays 0, so the first filter's dialog and type are
            // used.
            index = i;
            break;
         }
      }

      fragment.showFilterDialog(index);
      fragment.selectedType = (FilterBean.TypeBean) fragment.typeList.get(index);
   }
}
