/*
 * Rebuilds a SpecialistDetailEntry.LotteryKind from a Parcel by reading its name and then its
 * start and end times as longs.
 */
package com.pelmebex.rank.dom;

import android.os.Parcel;
import android.os.Parcelable;

public final class LotteryKindCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        SpecialistDetailEntry.LotteryKind lotteryKind = new SpecialistDetailEntry.LotteryKind();
        // Reads must follow the exact order and types used when writing, or each later field is
        // read from the wrong bytes.
        lotteryKind.name = parcel.readString();
        lotteryKind.startTime = parcel.readLong();
        lotteryKind.endTime = parcel.readLong();
        return lotteryKind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SpecialistDetailEntry.LotteryKind[i];
    }
}
