package com.pelmebex.experimentalprediction.module;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FilterPredictionResultCreator;

/** One page of a prediction filter result: its title and how many experts have not published. */
public final class FilterPredictionResult implements Parcelable {
    public static final FilterPredictionResultCreator CREATOR = new FilterPredictionResultCreator();

    public String first;
    public String second;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // FilterPredictionResultCreator reads them back in this order.
        parcel.writeString(first);
        parcel.writeString(second);
    }
}
