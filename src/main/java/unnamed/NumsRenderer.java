/*
 * Renders a row of picked numbers into a NumsView, colouring those that match the shared
 * selection, and counts how many bets a selection makes. populate walks the first zone; when the
 * game code is listed in adapter.lotteryCodes it tries shareTag[1] first, then falls back to
 * shareTag[0]. The second zone is matched against shareTag[1]. indexOf derives bet counts from
 * comma-separated zones using per-column pick sizes.
 */
package unnamed;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.mynums.NumsView;

public class NumsRenderer implements NumsCallback {

    /**
     * Adds the number views of the given rows to the view, marking the selected numbers.
     */
    @Override
    public final void populate(NumsView view, String[] zones, String[] shareTag,
                               MyNumsAdapter adapter, int position) {
        TrendUtil.LotteryGame trendInfo = adapter.trendInfo;
        if (zones.length > 0) {
            String[] redBalls = zones[0].split(",");
            balls:
            for (int ii = 0; ii < redBalls.length; ii++) {
                String num = redBalls[ii];
                boolean isRed = false;
                int ijj = 0;
                // Searches lotteryCodes for the game code. If the code is found and the number
                // matches shareTag[1], a red view is added and the outer loop moves on. Otherwise
                // the loop breaks and the number falls through to the path below.
                while (true) {
                    if (ijj < adapter.lotteryCodes.length) {
                        if (trendInfo.code.equals(adapter.lotteryCodes[ijj])) {
                            if (shareTag.length > 1) {
                                String[] redSelect = shareTag[1].split(",");
                                // For a legacy code at position 0, the index ii is passed to
                                // containsNum instead of -1.
                                isRed = MyNumsAdapter.containsNum(num, (TrendUtil.isLegacyCode(trendInfo.code) && position == 0) ? ii : -1, redSelect);
                                if (isRed) {
                                    view.addViews(
                                        adapter.createRedNum(num, isRed));
                                    continue balls;
                                }
                            }
                            break;
                        } else {
                            ijj++;
                        }
                    } else {
                        break;
                    }
                }

                // A number not drawn red is drawn with createBlueNum. Its flag comes from
                // shareTag[0], or stays false when shareTag is empty.
                if(shareTag.length > 0) {
                    String[] blueSelects = shareTag[0].split(",");
                    isRed = MyNumsAdapter.containsNum(num, (TrendUtil.isLegacyCode(trendInfo.code) && position == 0) ? ii : -1, blueSelects);
                }
                view.addViews(
                        adapter.createBlueNum(num, isRed));
            }
        }
        if (zones.length > 1) {
            String[] blueBalls = zones[1].split(",");
            for (int ii = 0; ii < blueBalls.length; ii++) {
                String num = blueBalls[ii];
                boolean isBlue = false;
                // Second-zone numbers are checked against shareTag[1] and drawn with createRedNum.
                if (shareTag.length > 1) {
                    String[] blueSelects = shareTag[1].split(",");
                    isBlue = MyNumsAdapter.containsNum(num, (TrendUtil.isLegacyCode(trendInfo.code) && position == 0) ? ii : -1, blueSelects);
                }
                view.addViews(
                        adapter.createRedNum(num, isBlue));
            }
        }
    }

    /**
     * Counts the combinations that the selected numbers make.
     */
    @Override
    public final int indexOf(String[] zones, SelectionNums.TypeBean typeBean,
                             String lotteryCode) {
        // 组六 counts 3-number groups from zone 0; five picked items give combination(5, 3).
        if (typeBean.name.equals("组六")) {
            return NumberSelectionFragment.combination(
                    NumberParseUtil.countCommaItems(0, zones), 3);
        } else if (typeBean.name.equals("机选")
                && TrendUtil.isLegacyCode(lotteryCode)) {
            // 机选 on a legacy code always counts as one bet.
            return 1;
        } else {
            int thisColumeSize1 = 0;
            int thisColumeSize2 = 0;
            int total = 1;
            // For 机选 the pick sizes come from parseNumberAt; otherwise each comes from the number
            // before '-' in a column width, e.g. "6-33" gives 6. Without a second column, size 2
            // stays 0.
            if (typeBean.name.equals("机选")) {
                thisColumeSize1 = NumberParseUtil.parseNumberAt(0,
                        typeBean);
                thisColumeSize2 = NumberParseUtil.parseNumberAt(1,
                        typeBean);
            } else {
                thisColumeSize1 = Integer.parseInt(typeBean.columns.get(0).width
                        .split("-")[0]);
                if (typeBean.columns.size() > 1) {
                    thisColumeSize2 = Integer.parseInt(typeBean.columns
                            .get(1).width.split("-")[0]);
                }
            }
            // Multiplies combination(count, size) over every zone, using the first size for zone 0
            // and the second size for each later zone. For example, sizes 6 and 1 with zones
            // "1,2,3,4,5,6,7" and "3,9" give combination(7,6) * combination(2,1). An empty zone
            // sets the total to 0, and later factors keep it at 0.
            for (int i = 0; i < zones.length; i++) {
                int single = NumberParseUtil.countCommaItems(i,
                        zones);
                total *= NumberSelectionFragment.combination(
                        single, i == 0 ? thisColumeSize1 : thisColumeSize2);
                if (single == 0) {
                    total = 0;
                }
            }
            return total;
        }
    }
}
