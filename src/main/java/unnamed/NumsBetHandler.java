/*
 * Draws a bet string into a NumsView and counts its bets. Each of up to two rule groups splits on
 * "&" into up to two parts, and each part splits on "," into numbers. A plus sign goes before
 * group 1 and before each group's second part. Group 0 numbers use createBlueNum and group 1
 * numbers use createRedNum. A number is marked when it appears in the same group's turn codes.
 * indexOf multiplies combination calls whose inputs are chosen by the game's display name.
 */
package unnamed;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.mynums.NumsView;

public class NumsBetHandler implements NumsCallback {

    @Override
    public final void populate(NumsView numsView, String[] rules, String[] turnCodes, MyNumsAdapter myNumsAdapter, int index) {
        fillGroup(numsView, rules, turnCodes, myNumsAdapter, 0);
        fillGroup(numsView, rules, turnCodes, myNumsAdapter, 1);
    }

    public static void fillGroup(NumsView numsView, String[] rules, String[] turnCodes, MyNumsAdapter adapter, int groupIndex) {
        // A missing group is skipped, e.g. with a single rule only group 0 is drawn and no plus
        // sign is added.
        if (rules.length <= groupIndex) return;

        if (groupIndex == 1) {
            numsView.addViews(adapter.createPlusSign());
        }
        // E.g. "01,02&03,04,05" gives parts "01,02" and "03,04,05", with a plus sign between them.
        String[] group = rules[groupIndex].split("&");
        fillItems(numsView, turnCodes, adapter, group, 0, groupIndex);
        fillItems(numsView, turnCodes, adapter, group, 1, groupIndex);
    }

    public static void fillItems(NumsView numsView, String[] turnCodes, MyNumsAdapter adapter, String[] group, int itemIndex, int groupIndex) {
        if (group.length <= itemIndex) return;

        if (itemIndex == 1) {
            numsView.addViews(adapter.createPlusSign());
        }
        String[] groupItems = group[itemIndex].split(",");
        boolean checked;
        for (String part2 : groupItems) {
            // Marked only if turnCodes has an entry for this group and containsNum finds the
            // number in its comma list.
            checked = (turnCodes.length > groupIndex) && MyNumsAdapter.containsNum(part2, -1, turnCodes[groupIndex].split(","));
            if (groupIndex == 0) {
                numsView.addViews(adapter.createBlueNum(part2, checked));
                continue;
            }
            numsView.addViews(adapter.createRedNum(part2, checked));
        }
    }

    @Override
    public final int indexOf(String[] codeParts, SelectionNums.TypeBean typeBean, String lotteryCode) {
        String[] ruleParts = codeParts[0].split("&");
        // Both counts come from the two "&" parts of codeParts[0].
        int firstExtraCount = NumberParseUtil.countCommaItems(0, ruleParts);
        int secondExtraCount = NumberParseUtil.countCommaItems(1, ruleParts);
        // For the five listed games, the result is the count term from codeParts index 1 times the
        // second-part term.
        if (TrendUtil.getDisplayName(lotteryCode).equals("双色球") || TrendUtil.getDisplayName(lotteryCode).equals("东方6+1") || TrendUtil.getDisplayName(lotteryCode).equals("浙江体彩6加1") || TrendUtil.getDisplayName(lotteryCode).equals("黑龙江体彩6+1") || TrendUtil.getDisplayName(lotteryCode).equals("黑龙江P62")) {
            int secondCount2 = NumberParseUtil.countCommaItems(1, codeParts);
            int secondChoose2 = NumberParseUtil.parseRedSecond(typeBean);
            int firstChoose2 = NumberParseUtil.parseRedFirst(typeBean);
            return NumberSelectionFragment.combination(secondCount2, firstChoose2) * NumberSelectionFragment.combination(secondExtraCount, secondChoose2 - firstExtraCount);
        }
        if (TrendUtil.getDisplayName(lotteryCode).equals("大乐透")) {
            // This game reads its first-count term from the "&" split of codeParts[1], so
            // codeParts needs at least two entries.
            String[] part2c = codeParts[1].split("&");
            int firstCount = NumberParseUtil.countCommaItems(1, part2c);
            int secondCount = NumberParseUtil.parseRedSecond(typeBean);
            int combo = NumberSelectionFragment.combination(secondExtraCount, secondCount - firstExtraCount);
            int firstChoose = NumberParseUtil.parseRedFirst(typeBean);
            return combo * NumberSelectionFragment.combination(firstCount, firstChoose);
        }
        // Any other game uses only the second-part term.
        return NumberSelectionFragment.combination(secondExtraCount, NumberParseUtil.parseRedSecond(typeBean) - firstExtraCount);
    }
}
