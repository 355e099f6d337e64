/*
 * Rebuilds a RedOnlyLotteryResult from a Parcel. It reads the base fields in the order
 * LotteryResult.writeToParcel writes them, then the length-prefixed red array.
 */
package com.pelmebex.common.lotteryopen.lotteryresult;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryconfig.RedOnlyConfig;

import java.util.ArrayList;

public final class RedOnlyResultCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		RedOnlyLotteryResult result = new RedOnlyLotteryResult();
		result.issue = source.readString();
		result.formattedTime = source.readString(); 
		result.amount = source.readString();
		result.balance = source.readString();
		// RedOnlyConfig's class loader is used to load the parcelled config class.
		result.config = (LotteryConfig) source.readParcelable(RedOnlyConfig.class.getClassLoader());
		result.timestamp = source.readLong();
		result.timeToNext = source.readLong(); 
		result.remark = source.readString();
		result.extra = source.readString();
		//得到子结构, 子结构的creator
		ArrayList arraylist = new ArrayList();
		source.readTypedList(arraylist, LotteryResult.WinnerDetail.CREATOR);
		result.winnerDetails = arraylist;
		// The length prefix sizes the array that readStringArray then fills.
		int length = source.readInt();
		String[] para = new String[length];
		source.readStringArray(para);
		result.redBalls = para;
		return result;
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new RedOnlyLotteryResult[size];
	}

}
