/*
 * Rebuilds a CharacterLotteryResult from a Parcel. It reads the base fields in the exact order
 * LotteryResult.writeToParcel writes them, then the length-prefixed characters array. Any change
 * to either writer's order must be made here as well.
 */
package com.pelmebex.common.lotteryopen.lotteryresult;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmebex.common.lotteryopen.lotteryconfig.CharacterConfig;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;

import java.util.ArrayList;

public final class CharacterResultCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		CharacterLotteryResult result = new CharacterLotteryResult();
		result.issue = source.readString();
		result.formattedTime = source.readString(); 
		result.amount = source.readString();
		result.balance = source.readString();
		// CharacterConfig's class loader is used to load the parcelled config class.
		result.config = (LotteryConfig) source.readParcelable(CharacterConfig.class.getClassLoader());
		result.timestamp = source.readLong();
		result.timeToNext = source.readLong(); 
		result.remark = source.readString();
		result.extra = source.readString();
		//得到子结构, 子结构的creator
		ArrayList arraylist = new ArrayList();
		// After this, the list is always a non-null ArrayList, even if the original field was
		// null.
		source.readTypedList(arraylist, LotteryResult.WinnerDetail.CREATOR);
		result.winnerDetails = arraylist;
		// The stored length sizes the array, because readStringArray fills an array that already
		// exists and expects its size to match what was written.
		int length = source.readInt();
		String[] para = new String[length];
		source.readStringArray(para);
		result.characters = para;
		return result;
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new CharacterLotteryResult[size];
	}

}
