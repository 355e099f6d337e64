package com.pelmebex.rank;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ModelParcelableCreator;

/**
 * An expert as ranking lists and search results show him: id, name, icon and rank.
 */
public class User implements Parcelable {
    public static final Parcelable.Creator<User> CREATOR = new ModelParcelableCreator((byte) 2);
    public String id = "";
    public String name = "";
    public String icon = "";
    public int rank;

    public int describeContents() {
        return 0;
    }

    /** Writes in the order ModelParcelableCreator (kind 2) reads back. */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(icon);
        parcel.writeInt(rank);
    }
}
