/*
 * Builds the ordered list of feature entries for a lottery, where each entry is an ItemConfig with
 * an id, an icon and a label. Two static helpers append fixed groups to a list the caller
 * supplies. buildMenu builds a list for one lottery code. It always adds the trend chart, number
 * pick, number library, heat and DNA entries. The recommendation entry depends on a lazily built
 * set of codes, the query entry on two literal exclusions, and the prize calculator on
 * TrendUtil.allGameCodes.
 */
package unnamed;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.util.ItemConfig;

import java.util.ArrayList;

public class LotteryMenuBuilder {
    /**
     * Holds the codes that get the recommendation entry. It is null until the first buildMenu call
     * and is then reused by this instance.
     */
    public ArrayList trendCodes;

    /**
     * Appends entries with ids 10, 6, 13 and 7, in that order, to the caller's list.
     */
    public static void addToolEntries(ArrayList items) {
        items.add(new ItemConfig(10, R.drawable.icon_jisuanqi, "奖金计算器"));
        items.add(new ItemConfig(6, R.drawable.icon_haoma_dna, "号码DNA"));
        items.add(new ItemConfig(13, R.drawable.icon_query, "号码查询"));
        items.add(new ItemConfig(7, R.drawable.icon_touzhu, "号码热度"));
    }

    /**
     * Appends entries with ids 5, 11, 2 and 1, in that order, to the caller's list.
     */
    public static void addTrendEntries(ArrayList items) {
        items.add(new ItemConfig(5, R.drawable.icon_trend, "走势图"));
        items.add(new ItemConfig(11, R.drawable.icon_haomaku, "号码库"));
        items.add(new ItemConfig(2, R.drawable.icon_xuanhaoguolv, "选号"));
        items.add(new ItemConfig(1, R.drawable.icon_haomatuijian, "号码推荐"));
    }

    /**
     * Example: a code that is in neither trendCodes nor the first 22 allGameCodes, and is not
     * jinuo or qixingcai, yields six entries with ids 5, 2, 11, 13, 7 and 6.
     */
    public final ArrayList buildMenu(String lotteryCode) {
        ArrayList items = new ArrayList();
        items.add(new ItemConfig(5, R.drawable.icon_trend, "走势图"));
        items.add(new ItemConfig(2, R.drawable.icon_xuanhaoguolv, "选号"));
        items.add(new ItemConfig(11, R.drawable.icon_haomaku, "号码库"));
        
        // Filled once with 27 game codes, then kept for later calls.
        if (this.trendCodes == null) {
            this.trendCodes = new ArrayList();
            this.trendCodes.add(TrendUtil.createGame(LotteryType.ANHUI25XUAN5).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.FUJIAN31XUAN7).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.FUJIAN36XUAN7).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.FUJIAN22XUAN5).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.HEILONGJIANG36XUAN7).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.HEILONGJIANG22XUAN5).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.HEILONGJIANG6JIA1).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.ZHONGYUANFENG22XUAN5).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.HUBEI_FUCAI30XUAN5).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.GUNAGDONG26XUAN5).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.SHENZHENFENGCAI).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.JIANGSUTICAI7WEISHU).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.SHANGHAITIANTIANCAIXUAN4).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.XINJIANG35XUAN7).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.XINJIANG25XUAN7).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.XINJIANG18XUAN7).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.ZHEJIANGTICAI6JIA1).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.ZHEJIANG20XUAN5).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.LIAONING35XUAN7).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.YANZHAOFENGPAILIE5).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.YANZHAOFENGPAILIE7).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.YANZHAOFENG20XUAN5).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.YANZHAOFENGHAOYUNCAI2).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.YANZHAOFENGHAOYUNCAI3).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.JINUO).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.XINQIXINGCAI).code);
            this.trendCodes.add(TrendUtil.createGame(LotteryType.QILECAI).code);
        }
        
        // Matching uses String.equals, so the code must equal a stored code exactly.
        if (this.trendCodes.contains(lotteryCode)) {
            items.add(new ItemConfig(1, R.drawable.icon_haomatuijian, "号码推荐"));
        }
        
        // Compares against two literal codes. A null lotteryCode passes this check and still gets
        // the query entry.
        if (!"jinuo".equals(lotteryCode) && !"qixingcai".equals(lotteryCode)) {
            items.add(new ItemConfig(13, R.drawable.icon_query, "号码查询"));
        }
        
        items.add(new ItemConfig(7, R.drawable.icon_touzhu, "号码热度"));
        items.add(new ItemConfig(6, R.drawable.icon_haoma_dna, "号码DNA"));
        
        String[] tools = TrendUtil.allGameCodes;
        // Only the first 22 entries of allGameCodes are scanned, so that array must hold at least
        // 22 elements. On a match the calculator is added last and the method returns at once, so
        // the calculator entry appears at most once.
        for (int i = 0; i < 22; i++) {
            if (tools[i].equals(lotteryCode)) {
                items.add(new ItemConfig(10, R.drawable.icon_jisuanqi, "奖金计算器"));
                return items;
            }
        }
        return items;
    }
}
