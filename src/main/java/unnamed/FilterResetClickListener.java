/*
 * Reset action for a filter dialog list: it re-enables every cell of each visible row's grid, then
 * clears every chosen flag in the adapter's grids.
 */
package unnamed;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.pelmebex.core.R$id;

public final class FilterResetClickListener implements View.OnClickListener {
   public final ListView listView;

   public FilterResetClickListener(ListView listView) {
      this.listView = listView;
   }

   @Override
   public void onClick(View view) {
      int i = 0;

      for(ListView list = this.listView; i < list.getChildCount(); ++i) {
         // Each visible row must hold this grid view, and the adapter must be a DialogTypeAdapter,
         // or the casts and loops fail.
         GridView grid = (GridView)list.getChildAt(i).findViewById(R$id.gride_dialog_filter);

         for(int j = 0; j < grid.getChildCount(); ++j) {
            grid.getChildAt(j).setEnabled(true);
         }
      }

      // Groups out of view are reset in the adapter's grids, which the confirm reads.
      for (LotteryFilterIndicatorAdapter grid : ((DialogTypeAdapter) this.listView.getAdapter()).grids) {
         for (int j = 0; j < grid.getCount(); ++j) {
            grid.chosen.put(j, false);
         }
      }
   }
}
