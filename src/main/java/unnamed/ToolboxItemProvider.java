/*
 * Supplies menu entries as ItemConfig lists. getItems always returns a new empty list.
 * getItemsByKey builds the tool menu, with entries created by LotteryMenuBuilder first and a fixed
 * set of tools after them.
 */
package unnamed;

import com.pelmebex.core.R$drawable;
import com.pelmebex.core.util.ItemConfig;

import java.util.ArrayList;

public class ToolboxItemProvider implements ItemProvider {

    @Override
    public final ArrayList getItems() {
        // A new list is made on each call, so callers may change it without affecting later calls.
        return new ArrayList<>();
    }

    /**
     * Every key gets the trend entries first, then these eight tools in the order they are added;
     * defaultKey goes to the 九转连环图 entry only.
     */
    @Override
    public final ArrayList getItemsByKey(String defaultKey) {
        ArrayList<ItemConfig> list = new ArrayList<>();
        LotteryMenuBuilder.addTrendEntries(list);
        // Each tool gets its own int code, an icon and a label. The eight codes used here (12, 4,
        // 10, 6, 8, 13, 7, 20) are all different from one another.
        ItemConfig shrinkFilter = new ItemConfig(12, R$drawable.icon_shrink_filter, "缩水过滤");
        ItemConfig toolbox = new ItemConfig(4, R$drawable.icon_toolbox, "工具箱");
        ItemConfig calculator = new ItemConfig(10, R$drawable.icon_jisuanqi, "奖金计算器");
        ItemConfig haomaDna = new ItemConfig(6, R$drawable.icon_haoma_dna, "号码DNA");
        ItemConfig nineRing = new ItemConfig(8, R$drawable.icon_nine_ring, "九转连环图");
        // Only this entry receives the caller's key; the other tools keep whatever lotteryKey
        // ItemConfig starts with.
        nineRing.lotteryKey = defaultKey;
        ItemConfig query = new ItemConfig(13, R$drawable.icon_query, "号码查询");
        ItemConfig heat = new ItemConfig(7, R$drawable.icon_touzhu, "号码热度");
        ItemConfig liveVideo = new ItemConfig(20, R$drawable.run_lottery_bigvideo, "视频直播");
        list.add(shrinkFilter);
        list.add(toolbox);
        list.add(calculator);
        list.add(haomaDna);
        list.add(nineRing);
        list.add(query);
        list.add(heat);
        list.add(liveVideo);

        // The list is built on each call, so changes from one caller never appear in another
        // caller's menu.
        return list;
    }
}
