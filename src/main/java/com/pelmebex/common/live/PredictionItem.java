/*
 * Holds one column of a prediction row: whether it is enabled, its label, the predicted numbers
 * and the numbers that hit, parceled in that order.
 */
package com.pelmebex.common.live;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelableCreator;

public class PredictionItem implements Parcelable {
    public boolean enabled;  //是否开放
    public String label;//标签
    public ArrayList<String> numbers;
    public ArrayList<String> hitNumbers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
        dest.writeStringList(this.numbers);
        dest.writeStringList(this.hitNumbers);
    }

    /**
     * enabled defaults to true and the label to an empty string; both number lists start empty and
     * are appended to during parsing.
     */
    public PredictionItem() {
        this.enabled = true;
        this.label = "";
        this.numbers = new ArrayList<>();
        this.hitNumbers = new ArrayList<>();
    }

    // Creates an instance without any default values
    public PredictionItem(int ignored) {
    }

    public static final Parcelable.Creator<PredictionItem> CREATOR = new ParcelableCreator((byte) 21);
}
