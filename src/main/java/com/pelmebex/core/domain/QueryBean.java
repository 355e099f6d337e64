package com.pelmebex.core.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.ParcelableCreator;

/** One tab of the lottery query screen: its title and colour ("red" marks a red-ball page). */
public class QueryBean implements Parcelable, Serializable {
    public static final Parcelable.Creator<QueryBean> CREATOR = new ParcelableCreator((byte) 23);

    public String name;
    public String color;

    public QueryBean() {
    }

    public QueryBean(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(color);
    }
}
