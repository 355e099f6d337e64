package com.pelmebex.common.lotteryopen;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableCreator;

/**
 * Describes a titled section with an item count. Only title and count are parcelled.
 */
public class SectionItem implements Parcelable {

	public int index;
	public String title;
	public int count;

	public SectionItem() {
		// The no-argument constructor sets index to -1. The int constructor leaves index at Java's
		// default of 0.
		index = -1;
	}

	public SectionItem(int i) {
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		out.writeString(title);
		out.writeInt(count);
	}

	public static final Parcelable.Creator<SectionItem> CREATOR = new ParcelableCreator((byte) 29);

}
