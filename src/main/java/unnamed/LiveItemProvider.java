/*
 * Supplies menu entries. getItems returns an empty list. getItemsByKey ignores its key and returns
 * the trend entries, then the tool entries, then an ItemConfig built from 20, the shrink-filter
 * icon and a live-video label.
 */
package unnamed;

import com.pelmebex.core.R$drawable;
import com.pelmebex.core.util.ItemConfig;

import java.util.ArrayList;

public class LiveItemProvider implements ItemProvider {
   @Override
   public final ArrayList getItems() {
      return new ArrayList<>();
   }

   @Override
   public final ArrayList getItemsByKey(String key) {

      ArrayList list = new ArrayList();

      LotteryMenuBuilder.addTrendEntries(list);

      LotteryMenuBuilder.addToolEntries(list);

      list.add(new ItemConfig(20, R$drawable.icon_shrink_filter, "视频直播"));

      return list;
   }
}
