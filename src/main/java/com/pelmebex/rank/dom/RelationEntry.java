package com.pelmebex.rank.dom;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableCreator;

/**
 * The current user's relation to a prediction: favourited ("has_fav") and thumbed up ("has_up"),
 * 1 for yes; parcelled in the order ParcelableCreator kind 28 reads.
 */
public class RelationEntry implements Parcelable {

    public static final Creator<RelationEntry> CREATOR = new ParcelableCreator((byte) 28);
    public int hasFav;
    public int hasUp;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(hasFav);
        parcel.writeInt(hasUp);
    }
}
