/*
 * Rebuilds a Master.Predict from a Parcel by reading seven strings, then two ints, then a typed
 * list of PredictData.
 */
package com.pelmebex.experimentalprediction.module;

import android.os.Parcel;
import android.os.Parcelable;

public final class PredictCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The reads must follow exactly the order in which the Predict was written; a mismatch
        // shifts every later field.
        Master.Predict value = new Master.Predict();
        value.id = parcel.readString();
        value.lotteryKey = parcel.readString();
        value.issue = parcel.readString();
        value.title = parcel.readString();
        value.content = parcel.readString();
        value.result = parcel.readString();
        value.createTime = parcel.readString();
        value.price = parcel.readInt();
        value.status = parcel.readInt();
        value.predictDatas = parcel.createTypedArrayList(PredictData.CREATOR);
        return value;
    }

    @Override
    public final Object[] newArray(int size) {
        return new Master.Predict[size];
    }
}
