/*
 * Holds a titled list of BallData and can be passed through a Parcel via PredictDataCreator, with
 * equality and hashing based on title and list.
 */
package com.pelmebex.experimentalprediction.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.PredictDataCreator;
import unnamed.ViewUtils2;

public final class PredictData implements Parcelable {
    public static final PredictDataCreator CREATOR = new PredictDataCreator();
    public final String title;
    public final List<BallData> datas;

    public PredictData() {
        this(null, null);
    }
    public PredictData(String title, ArrayList<BallData> datas) {
        this.title = title;
        this.datas = datas;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Two PredictData are equal when ViewUtils2.equalsNullSafe reports both their titles and their
     * lists as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof PredictData) {
                PredictData otherData = (PredictData) other;
                if (!ViewUtils2.equalsNullSafe(this.title, otherData.title)) {
                    return false;
                }

                if (!ViewUtils2.equalsNullSafe(this.datas, otherData.datas)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null title or list contributes 0. For example, a null title with a non-null list
        // hashes to just that list's hash code.
        int titleHash = this.title == null ? 0 : this.title.hashCode();
        int result = titleHash * 31;
        return result + (this.datas == null ? 0 : this.datas.hashCode());
    }

    @Override
    public final String toString() {
        return "PredictData(title=" + this.title + ", datas=" + this.datas + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        parcel.writeString(this.title);
        // writeTypedList writes each BallData through its own writeToParcel, after the title.
        parcel.writeTypedList(this.datas);
    }
}
