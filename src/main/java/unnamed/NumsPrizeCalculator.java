/*
 * Builds a row of number views for a ticket, marking codes found in the second array. populate
 * draws two groups; each group is split on "&" into two parts of comma-separated codes, with plus
 * signs placed between groups and between parts. indexOf derives a count from
 * NumberSelectionFragment.combination values, choosing the formula by the lottery's display name.
 */
package unnamed;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.mynums.NumsView;

public class NumsPrizeCalculator implements NumsCallback {

	@Override
	public final void populate(NumsView view, String[] winCodes, String[] redBlueCodes,
			MyNumsAdapter numsAdapter, int typeIndex) {
		applyGroup(view, winCodes, redBlueCodes, numsAdapter, 0);
		applyGroup(view, winCodes, redBlueCodes, numsAdapter, 1);
	}

	public static void applyGroup(NumsView view, String[] vendorWinRedBlue, String[] redBlueCodes,
			MyNumsAdapter numsAdapter, int index) {
		// A group is skipped when the array has no entry at this index; the plus sign precedes the
		// second group only.
		if (vendorWinRedBlue.length > index) {
			if (index == 1) {
				view.addViews(numsAdapter.createPlusSign());
			}
			String[] codes = vendorWinRedBlue[index].split("&");
			applyItems(view, redBlueCodes, numsAdapter, codes, 0, index);
			applyItems(view, redBlueCodes, numsAdapter, codes, 1, index);
		}
	}

	public static void applyItems(NumsView view, String[] winRedBlue, MyNumsAdapter numsAdapter,
			String[] items, int index, int idx) {
		boolean hasNum;
		if (items.length > index) {
			if (index == 1) {
				view.addViews(numsAdapter.createPlusSign());
			}
			// Each code is first looked up in the comma-split entry of winRedBlue at the same
			// group index.
			String[] itemCodes = items[index].split(",");
			for (String code : itemCodes) {
				hasNum = false;
				if (winRedBlue.length > idx) {
					String[] winCodes = winRedBlue[idx].split(",");
					hasNum = MyNumsAdapter.containsNum(code, -1, winCodes);
				}
				// A code not found there is checked against winRedBlue[1]; a hit there is always
				// drawn with createRedNum, whatever the group.
				if (winRedBlue.length > 1 && !hasNum) {
					String[] winCodes = winRedBlue[1].split(",");
					hasNum = MyNumsAdapter.containsNum(code, -1, winCodes);
					if (hasNum) {
						view.addViews(numsAdapter.createRedNum(code, hasNum));
						continue;
					}
				}
				// Otherwise group 0 uses createBlueNum and group 1 uses createRedNum, each passed
				// the hit flag.
				if (idx == 0) {
					view.addViews(numsAdapter.createBlueNum(code, hasNum));
				} else {
					view.addViews(numsAdapter.createRedNum(code, hasNum));
				}
			}
		}
	}

	@Override
	public final int indexOf(String[] winRedBlue, SelectionNums.TypeBean mType, String mLotteryKey) {
		int countRed1 = 0;
		int countRed2 = 0;
		int result = 0;
		// winRedBlue must have at least one entry; parts 0 and 1 of its first "&" group give
		// countRed1 and countRed2.
		String[] red = winRedBlue[0].split("&");
		countRed1 = NumberParseUtil.countCommaItems(0, red);
		countRed2 = NumberParseUtil.countCommaItems(1, red);
		if (TrendUtil.getDisplayName(mLotteryKey).equals("双色球")
				|| TrendUtil.getDisplayName(mLotteryKey).equals("东方6+1")
				|| TrendUtil.getDisplayName(mLotteryKey).equals("浙江体彩6加1")
				|| TrendUtil.getDisplayName(mLotteryKey).equals("黑龙江体彩6+1")
				|| TrendUtil.getDisplayName(mLotteryKey).equals("黑龙江P62")) {
			// For these five lotteries, the second factor counts from winRedBlue's second entry
			// directly.
			int countBlue = NumberParseUtil.countCommaItems(1, winRedBlue);
			int redSecond = NumberParseUtil.parseRedSecond(mType);
			int redFirst = NumberParseUtil.parseRedFirst(mType);

			int r1 = NumberSelectionFragment.combination(countRed2, redSecond - countRed1);
			int b1 = NumberSelectionFragment.combination(countBlue, redFirst);

			result = r1 * b1;
		} else if (TrendUtil.getDisplayName(mLotteryKey).equals("大乐透")) {
			// This branch needs a second entry in winRedBlue, whose "&" part 1 supplies the count
			// for the second factor.
			String blues[] = winRedBlue[1].split("&");

			int countThird1 = NumberParseUtil.countCommaItems(1, blues);
			int countRed3 = NumberParseUtil.parseRedSecond(mType);
			int countThird2 = NumberParseUtil.parseRedFirst(mType);

			int r2 = NumberSelectionFragment.combination(countRed2, countRed3 - countRed1);
			int b2 = NumberSelectionFragment.combination(countThird1, countThird2);

			result = r2 * b2;
		} else {
			// Any other lottery uses the first factor alone.
			int redSecond2 = NumberParseUtil.parseRedSecond(mType);
			result = NumberSelectionFragment.combination(countRed2, redSecond2 - countRed1);
		}
		return result;
	}

}
