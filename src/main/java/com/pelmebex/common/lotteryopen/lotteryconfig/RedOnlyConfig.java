/*
 * Configures a lottery with a single set of values. Its fillNumbers puts every comma-separated
 * entry into a RedOnlyLotteryResult.
 */
package com.pelmebex.common.lotteryopen.lotteryconfig;

import android.os.Parcelable;

import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;

import unnamed.ParcelableCreator;

public class RedOnlyConfig extends LotteryConfig {

	public RedOnlyConfig(String code, String name, String datePattern, String description) {
		super(code, name, datePattern, description);
	}
	
	@Override
	public final LotteryResult createResult() {
		return new RedOnlyLotteryResult();
	}

	@Override
	public final void fillNumbers(String numbers, LotteryResult result) {
		RedOnlyLotteryResult redResult = (RedOnlyLotteryResult) result;
		// All split entries become red values and their number is not checked. With split, "1,2,"
		// yields two entries.
		redResult.redBalls = numbers.split(",");
	}
	
	public static final Parcelable.Creator<RedOnlyConfig> CREATOR = new ParcelableCreator((byte) 27);
}
