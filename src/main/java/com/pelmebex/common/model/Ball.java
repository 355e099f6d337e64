/*
 * Holds a selectable named number and writes it into a Parcel in the order name, number, selected.
 * Reading is done by the shared ParcelableCreator in CREATOR, built with code 4.
 */
package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.ParcelableCreator;

public class Ball implements Parcelable, Serializable {

    public static final Creator<Ball> CREATOR = new ParcelableCreator((byte) 4);
    /**
     * name
     */
    public String name;
    /**
     * number or type
     */
    public int number;

    /**
     * selected or not
     */
    public boolean selected;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeInt(number);
        // The boolean goes out as a single byte, 1 for true and 0 for false, so the reader must
        // take one byte here.
        parcel.writeByte(selected ? (byte) 1 : (byte) 0);
    }
}
