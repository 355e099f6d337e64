package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.ModelParcelableCreator;

/**
 * One province's row of a 3D draw's winning distribution: sales, direct ("单选") bets and group
 * bets of the group type (zuType "组3" or "组6") that the draw had.
 */
public class WinWhereFucai3d implements Parcelable, Serializable {
    public static final Parcelable.Creator<WinWhereFucai3d> CREATOR = new ModelParcelableCreator((byte) 10);

    public int id;
    public String province;
    public long sale;
    public long dan;
    public long zu;
    public String zuType;

    public WinWhereFucai3d() {
    }

    public WinWhereFucai3d(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(province);
        dest.writeLong(sale);
        dest.writeLong(dan);
        dest.writeLong(zu);
        dest.writeString(zuType);
    }
}
