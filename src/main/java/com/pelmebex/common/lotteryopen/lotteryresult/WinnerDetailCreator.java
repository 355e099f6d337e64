/*
 * Restores a WinnerDetail from a Parcel. The read order has to match WinnerDetail.writeToParcel.
 */
package com.pelmebex.common.lotteryopen.lotteryresult;

import android.os.Parcel;
import android.os.Parcelable;

public final class WinnerDetailCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		// Reads count, money, then name, in parcel order, before reordering them for the
		// constructor.
		int count = source.readInt();
		String money = source.readString();
		String name = source.readString();
		return new LotteryResult.WinnerDetail(name, money, count);
	}

	@Override
	public final Object[] newArray(int size) {
		return new LotteryResult.WinnerDetail[size];
	}
}
