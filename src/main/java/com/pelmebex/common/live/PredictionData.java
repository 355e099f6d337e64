/*
 * Holds one row of a parsed prediction: its column items, the total count of predicted numbers and
 * whether the row counts as a hit, written to a Parcel in that order.
 */
package com.pelmebex.common.live;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelableCreator;

public class PredictionData implements Parcelable {
    public ArrayList<PredictionItem> items;
    public int hitCount;
    public boolean hasHit;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
        dest.writeInt(this.hitCount);
        dest.writeByte(this.hasHit ? (byte) 1 : (byte) 0);
    }

    /**
     * The default constructor gives an empty, non-null item list, which LivePrediction.fromJson
     * then adds to.
     */
    public PredictionData() {
        this.items = new ArrayList<>();
        this.hitCount = 0;
        this.hasHit = false;
    }

    // Creates an instance without any default values
    public PredictionData(int ignored) {
    }

    public static final Parcelable.Creator<PredictionData> CREATOR = new ParcelableCreator((byte) 20);
}
