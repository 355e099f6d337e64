/*
 * Holds where a live message was posted: its place-name parts, an id and the coordinates. It
 * writes them to a parcel for CREATOR to rebuild.
 */
package com.pelmebex.common.live;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableCreator;

/**
 * Where a live message was posted (its "position" object); parcelled in the order
 * ParcelableCreator kind 13 reads.
 */
public class LivePosition implements Parcelable {

    public static final Creator<LivePosition> CREATOR = new ParcelableCreator((byte) 13);
    public String country;
    public String district;
    public int id;
    public String landmark;
    public double latitude;
    public double longitude;
    public String province;
    public String township;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(country);
        parcel.writeString(district);
        parcel.writeInt(id);
        parcel.writeString(landmark);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeString(province);
        parcel.writeString(township);
    }
}
