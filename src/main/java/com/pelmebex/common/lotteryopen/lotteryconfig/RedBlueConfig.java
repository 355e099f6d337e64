/*
 * Configures a lottery whose result string holds a fixed number of red values followed by a fixed
 * number of blue values. fillNumbers uses redCount and blueCount to split one comma list into the
 * two arrays of a RedBlueLotteryResult. Both counts are parcelled after the base fields.
 */
package com.pelmebex.common.lotteryopen.lotteryconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedBlueLotteryResult;

import unnamed.ParcelableCreator;

public class RedBlueConfig extends LotteryConfig {
	public final int redCount;
	public int blueCount;

	public RedBlueConfig(String code, String name, String datePattern, String description, int redCount, int blueCount) {
		super(code, name, datePattern, description);
		this.redCount = redCount;
		this.blueCount = blueCount;
	}

	@Override
	public final LotteryResult createResult() {
		return new RedBlueLotteryResult();
	}

	@Override
	public final void fillNumbers(String numbers, LotteryResult result) {
		// With redCount 6 and blueCount 1, "01,02,03,04,05,06,07" gives red 01 through 06 and blue
		// 07. Any codes past redCount + blueCount are ignored. Fewer codes make arraycopy throw
		// IndexOutOfBoundsException.
		String[] codes = numbers.split(",");
		RedBlueLotteryResult redBlueResult = (RedBlueLotteryResult) result;
		redBlueResult.redBalls = new String[redCount];
		redBlueResult.blueBalls = new String[blueCount];

		System.arraycopy(codes, 0, redBlueResult.redBalls, 0, redCount);
		System.arraycopy(codes, redCount, redBlueResult.blueBalls, 0, blueCount);
	}

	@Override
	public final String toString() {
		return new StringBuilder(getClass().getName()).append(" red:").append(redCount).append(", blue:")
				.append(blueCount).toString();
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Base fields come first and the two counts follow. A reader has to use this exact order.
		super.writeToParcel(dest, flags);
		dest.writeInt(redCount);
		dest.writeInt(blueCount);
	}

	public static final Parcelable.Creator<RedBlueConfig> CREATOR = new ParcelableCreator((byte) 26);
}
