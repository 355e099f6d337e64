package unnamed;

import com.pelmebex.core.R$drawable;
import com.pelmebex.core.util.ItemConfig;

import java.util.ArrayList;

/**
 * The default feature menu of a lottery that has no menu of its own: the trend entries, the shrink
 * filter, the tools and the live video, the same for every key.
 */
public final class PreferredItems {
    public static final PreferredItems INSTANCE = new PreferredItems();

    public final ArrayList itemsFor(String key) {
        ArrayList items = new ArrayList();
        LotteryMenuBuilder.addTrendEntries(items);
        items.add(new ItemConfig(12, R$drawable.icon_shrink_filter, "缩水过滤"));
        LotteryMenuBuilder.addToolEntries(items);
        items.add(new ItemConfig(20, R$drawable.run_lottery_bigvideo, "视频直播"));
        return items;
    }
}
