/*
 * Builds the tool menu for one lottery code. Trend entries come first, then the fixed tools. A
 * shrink-filter entry is added only for certain games, and a live-video entry is added only for
 * others.
 */
package unnamed;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.util.ItemConfig;

import java.util.ArrayList;

public class LotteryToolItemProvider implements ItemProvider {

    @Override
    public final ArrayList<ItemConfig> getItems() {
        // A lookup without a key yields null, so callers need getItemsByKey to get any items.
        return null;
    }

    @Override
    public final ArrayList<ItemConfig> getItemsByKey(String lotteryCode) {
        ArrayList<ItemConfig> items = new ArrayList();
        LotteryMenuBuilder.addTrendEntries(items);
        // The shrink filter (id 12) is shown only for the Huadong 15x5 and Qilecai games.
        if (TrendUtil.isHuadong15x5(lotteryCode) || TrendUtil.isQilecai(lotteryCode)) {
            items.add(new ItemConfig(12, R$drawable.icon_shrink_filter, "缩水过滤"));
        }

        items.add(new ItemConfig(10, R$drawable.icon_jisuanqi, "奖金计算器"));
        items.add(new ItemConfig(6, R$drawable.icon_haoma_dna, "号码DNA"));
        items.add(new ItemConfig(13, R$drawable.icon_query, "号码查询"));
        items.add(new ItemConfig(7, R$drawable.icon_touzhu, "号码热度"));
        // equals is called on lotteryCode, so the code must not be null. Video (id 20) is offered
        // for Qixingcai, Pailie5 and Qilecai.
        if (lotteryCode.equals(TrendUtil.createGame(LotteryType.QIXINGCAI).code)
                || lotteryCode.equals(TrendUtil.createGame(LotteryType.PAILIE5).code)
                || TrendUtil.isQilecai(lotteryCode)) {
            items.add(new ItemConfig(20, R$drawable.run_lottery_bigvideo, "视频直播"));
        }
        return items;
    }
}
