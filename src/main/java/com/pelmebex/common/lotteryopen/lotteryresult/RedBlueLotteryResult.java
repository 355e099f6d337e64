/*
 * Draw result with separate red and blue arrays, filled by RedBlueConfig.fillNumbers and restored
 * by RedBlueResultCreator.
 */
package com.pelmebex.common.lotteryopen.lotteryresult;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AppUtils;

public class RedBlueLotteryResult extends LotteryResult {

	public String redBalls[];
	public String blueBalls[];

	/** concrete implementations **/

	@Override
	public final int countNumbers() {
		// A null array counts as 0. For example, 6 red and 1 blue give 7.
		int count = redBalls == null ? 0 : redBalls.length;
		if (blueBalls != null)
			count += blueBalls.length;
		return count;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append(" name:").append(config.name)
				.append(", issue:").append(issue).append(", red: ").append(AppUtils.joinToString(redBalls))
				.append(", blue:").append(AppUtils.joinToString(blueBalls)).append("\n");
		String detailString;
		// Without details, a placeholder line is shown. Otherwise each detail is written on its
		// own line.
		if (winnerDetails == null || winnerDetails.size() == 0)
			detailString = "No winnder detail list";
		else {
			StringBuilder sb2 = new StringBuilder();
			for (WinnerDetail item : winnerDetails) {
				sb2.append(item.toString());
				sb2.append('\n');
			}
			detailString = sb2.toString();
		}
		sb.append(detailString);
		return sb.toString();
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Each array is written with its length first so the creator can pre-size it. Both arrays
		// must be non-null.
		dest.writeInt(redBalls.length);
		dest.writeStringArray(redBalls);
		dest.writeInt(blueBalls.length);
		dest.writeStringArray(blueBalls);
	}

	public static final Parcelable.Creator<RedBlueLotteryResult> CREATOR = new RedBlueResultCreator();
}
