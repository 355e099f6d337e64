/*
 * Rebuilds a SpecialistDetailEntry from a Parcel by reading three strings, then four ints, then
 * its list of lottery kinds, with each kind decoded by LotteryKind.CREATOR.
 */
package com.pelmebex.rank.dom;

import android.os.Parcel;
import android.os.Parcelable;

public final class SpecialistDetailEntryCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        SpecialistDetailEntry specialistDetailEntry = new SpecialistDetailEntry();
        // A Parcel carries no field names, so this sequence has to mirror the write order exactly.
        specialistDetailEntry.title = parcel.readString();
        specialistDetailEntry.subtitle = parcel.readString();
        specialistDetailEntry.description = parcel.readString();
        specialistDetailEntry.type = parcel.readInt();
        specialistDetailEntry.rank = parcel.readInt();
        specialistDetailEntry.hitCount = parcel.readInt();
        specialistDetailEntry.totalCount = parcel.readInt();
        // Fills the list object the new entry already holds rather than assigning a new one.
        parcel.readTypedList(specialistDetailEntry.lotteryKinds, SpecialistDetailEntry.LotteryKind.CREATOR);
        return specialistDetailEntry;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SpecialistDetailEntry[i];
    }
}
