/*
 * Holds a filter name, key, chosen conditions and an exclude flag, and writes them into a Parcel.
 * The matching reader is the shared ParcelableCreator in CREATOR, built with code 6.
 */
package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelableCreator;

public class CommonFilterConditionEntry implements Parcelable {

    public static final Creator<CommonFilterConditionEntry> CREATOR = new ParcelableCreator((byte) 6);
    public String filterName; //过滤条件名称
    public String filterKey; // 过滤条件key
    /**
     * Raw list; writeTypedList below needs every element to be Parcelable.
     */
    public ArrayList conditions; //选中过滤条件
    public boolean exclude;

    public CommonFilterConditionEntry() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(filterName);
        parcel.writeString(filterKey);
        // Each element writes itself through its own writeToParcel; a null list is written as
        // length -1.
        parcel.writeTypedList(conditions);
        parcel.writeByte(exclude ? (byte) 1 : (byte) 0);
    }

    /**
     * The int argument is ignored; all fields stay at their defaults.
     */
    public CommonFilterConditionEntry(int i) {
    }
}
