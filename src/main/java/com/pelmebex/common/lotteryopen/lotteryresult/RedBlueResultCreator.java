/*
 * Rebuilds a RedBlueLotteryResult from a Parcel. It reads the base fields in the order
 * LotteryResult.writeToParcel writes them, then the red array and the blue array, each with its
 * length in front.
 */
package com.pelmebex.common.lotteryopen.lotteryresult;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryconfig.RedBlueConfig;

import java.util.ArrayList;

public final class RedBlueResultCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		RedBlueLotteryResult result = new RedBlueLotteryResult();
		result.issue = source.readString();
		result.formattedTime = source.readString(); 
		result.amount = source.readString();
		result.balance = source.readString();
		// RedBlueConfig's class loader is used to load the parcelled config class.
		result.config = (LotteryConfig) source.readParcelable(RedBlueConfig.class.getClassLoader());
		result.timestamp = source.readLong();
		result.timeToNext = source.readLong();
		result.remark = source.readString();
		result.extra = source.readString();
		//得到子结构, 子结构的creator
		ArrayList arraylist = new ArrayList();
		source.readTypedList(arraylist, LotteryResult.WinnerDetail.CREATOR);
		result.winnerDetails = arraylist;
		// The red array is read before the blue one, matching RedBlueLotteryResult.writeToParcel.
		int length = source.readInt();
		String[] para = new String[length];
		source.readStringArray(para);
		result.redBalls = para;
		length = source.readInt();
		para = new String[length];
		source.readStringArray(para);
		result.blueBalls = para;
		return result;
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new RedBlueLotteryResult[size];
	}

}
