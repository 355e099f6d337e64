/*
 * Builds the daletou menu items: getItems always returns an empty list, and getItemsByKey ignores
 * its key and returns the same entries every time.
 */
package unnamed;

import com.pelmebex.core.R;
import com.pelmebex.core.util.ItemConfig;

import java.util.ArrayList;

public class DaletouItemProvider implements ItemProvider {

    @Override
    public final ArrayList getItems() {
        PreferredItems.INSTANCE.getClass();
        return new ArrayList();
    }

    @Override
    public final ArrayList getItemsByKey(String key) {
        PreferredItems.INSTANCE.getClass();
        ArrayList dest = new ArrayList();

        // Entries land in this order, and the video live entry reuses the shrink-filter icon.
        LotteryMenuBuilder.addTrendEntries(dest);
        dest.add(new ItemConfig(12, R.drawable.icon_shrink_filter, "缩水过滤"));
        LotteryMenuBuilder.addToolEntries(dest);
        dest.add(new ItemConfig(20, R.drawable.icon_shrink_filter, "视频直播"));


        return dest;
    }
}
