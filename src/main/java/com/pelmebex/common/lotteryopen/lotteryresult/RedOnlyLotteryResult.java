package com.pelmebex.common.lotteryopen.lotteryresult;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AppUtils;

/**
 * Draw result with a single array of values, filled by RedOnlyConfig.fillNumbers and restored by
 * RedOnlyResultCreator.
 */
public class RedOnlyLotteryResult extends LotteryResult {
	public String[] redBalls;

	/** concrete implementations **/

	@Override
	public final int countNumbers() {
		// Returns 0 when redBalls was never filled.
		return redBalls == null ? 0 : redBalls.length;
	}

	@Override
	public final String toString() {
		return new StringBuilder(getClass().getSimpleName()).append(" name:").append(config.name).append(", red: ")
				.append(AppUtils.joinToString(redBalls)).append(", issue:").append(issue).toString();
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// The length goes before the array for the creator's pre-sizing. redBalls must be
		// non-null.
		dest.writeInt(redBalls.length);
		dest.writeStringArray(redBalls);
	}

	public static final Parcelable.Creator<RedOnlyLotteryResult> CREATOR = new RedOnlyResultCreator();
}
