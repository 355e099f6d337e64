/*
 * Configures a lottery whose result string is a comma-separated list of symbols. LotteryConfig's
 * parsers call createResult here to get a CharacterLotteryResult, then call fillNumbers to put the
 * split values into its characters array.
 */
package com.pelmebex.common.lotteryopen.lotteryconfig;

import android.os.Parcelable;

import com.pelmebex.common.lotteryopen.lotteryresult.CharacterLotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;

import unnamed.ParcelableCreator;

public class CharacterConfig extends LotteryConfig {

	public CharacterConfig(String code, String name, String datePattern, String description) {
		super(code, name, datePattern, description);
	}
	
	@Override
	public final LotteryResult createResult() {
		return new CharacterLotteryResult();
	}

	@Override
	public final void fillNumbers(String numbers, LotteryResult result) {
		// The unchecked cast needs a result from createResult. Java's split drops trailing empty
		// strings, so "a,b," gives two entries, not three.
		CharacterLotteryResult characterResult = (CharacterLotteryResult) result;
		characterResult.characters = numbers.split(",");
	}
	
	public static final Parcelable.Creator<CharacterConfig> CREATOR = new ParcelableCreator((byte) 5);
}
