/*
 * Supplies menu item configs. The plain list is always empty; the keyed list ignores its key and
 * holds trend entries, then tool entries, then a live-video entry with id 20.
 */
package unnamed;

import com.pelmebex.core.R;
import com.pelmebex.core.util.ItemConfig;

import java.util.ArrayList;

public class ItemConfigProvider implements ItemProvider {
    @Override
    public final ArrayList getItems() {
        return new ArrayList();
    }

    @Override
    public final ArrayList getItemsByKey(String addKey) {
        ArrayList result = new ArrayList();
        LotteryMenuBuilder.addTrendEntries(result);
        LotteryMenuBuilder.addToolEntries(result);
        result.add(new ItemConfig(20, R.drawable.run_lottery_bigvideo, "视频直播"));
        return result;
    }
}
