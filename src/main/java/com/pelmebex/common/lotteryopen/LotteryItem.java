/*
 * Holds two lottery results and an integer type, and writes them to an Android Parcel for passing
 * between components. Reading back goes through a shared creator built with a byte argument. That
 * creator has to read values in the same order writeToParcel writes them.
 */
package com.pelmebex.common.lotteryopen;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;

import java.util.ArrayList;

import unnamed.ParcelableCreator;

public class LotteryItem implements Parcelable {

	public ArrayList results;
	public LotteryResult firstResult;
	public LotteryResult secondResult;

	public int type = 0;

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// Only the two results and the type go into the parcel, in that order. The results list is
		// not written.
		out.writeParcelable(firstResult, 1);
		out.writeParcelable(secondResult, 1);
		out.writeInt(type);
	}

	public static final Parcelable.Creator<LotteryItem> CREATOR = new ParcelableCreator((byte) 15);

}
