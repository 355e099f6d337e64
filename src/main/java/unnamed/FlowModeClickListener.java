/*
 * Handles the two choices of an image download setting: a click on the well or spare view stores
 * the choice as the boolean "flow_flag", sets the label on the shared FlowSettingClickListener,
 * and refreshes the activity's list so the row shows it.
 */
package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

import com.pelmebex.common.fragment.more.MoreFragmentActivityBase;
import com.pelmebex.core.R$id;

public final class FlowModeClickListener implements View.OnClickListener {
   public final FlowSettingClickListener listener;

   public FlowModeClickListener(FlowSettingClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void onClick(View view) {
      MoreFragmentActivityBase activity = this.listener.activity;
      int id = view.getId();
      // Views with any other id are ignored; well stores true, spare stores false.
      if (id == R$id.well) {
         CacheStore.saveBoolean(activity, "flow_flag", true);
         this.listener.subtitle = "最佳效果(下载原图)";
         BaseAdapter wellAdapter = activity.adapter;
         if (wellAdapter != null) {
            wellAdapter.notifyDataSetChanged();
         }

      } else if (id == R$id.spare) {
         CacheStore.saveBoolean(activity, "flow_flag", false);
         this.listener.subtitle = "较省流量(智能下图)";
         BaseAdapter spareAdapter = activity.adapter;
         if (spareAdapter != null) {
            spareAdapter.notifyDataSetChanged();
         }

      }
   }
}
