/*
 * Holds the before and after counts of a filtering pass as text, the shrink rate and the condition
 * list, and writes them into a Parcel. Reading is left to the shared ParcelableCreator in CREATOR,
 * built with code 8.
 */
package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelableCreator;

public class FilterResultEntity implements Parcelable {
    public static final Creator<FilterResultEntity> CREATOR = new ParcelableCreator((byte) 8);

    public String beforeShrink; //过滤前的结果
    public String afterShrink; //过滤后的结果
    public String shrinkRate; //收缩率
    public ArrayList filterConditions; //过滤条件名称

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "FilterResultEntity{" +
                "before_shrink='" + beforeShrink + '\'' +
                ", after_shrink='" + afterShrink + '\'' +
                ", shrink_rate='" + shrinkRate + '\'' +
                ", filterCondition=" + filterConditions +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(beforeShrink);
        dest.writeString(afterShrink);
        dest.writeString(shrinkRate);
        // The whole list goes through Java serialization, unlike the typed lists elsewhere, so
        // each element must be Serializable and the reader must use readSerializable at this
        // point.
        dest.writeSerializable(filterConditions);
    }
}
