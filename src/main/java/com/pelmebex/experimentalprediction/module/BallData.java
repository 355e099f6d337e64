/*
 * Holds an optional number and an optional text for one ball and passes them between Android
 * components through a Parcel, using BallDataCreator as its CREATOR.
 */
package com.pelmebex.experimentalprediction.module;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BallDataCreator;

public final class BallData implements Parcelable {
    public final Integer number;
    public final String text;
    public static final BallDataCreator CREATOR = new BallDataCreator();

    public BallData() {
        this(null, null);
    }
    public BallData(Integer number, String text) {
        this.text = text;
        this.number = number;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // getClass() throws NullPointerException on a null parcel before anything is written. The
        // text is written before the number, so reading must follow that same order.
        parcel.getClass();
        parcel.writeString(this.text);
        parcel.writeValue(this.number);
    }
}
