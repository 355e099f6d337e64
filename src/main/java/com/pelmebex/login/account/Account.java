package com.pelmebex.login.account;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableCreator;

/**
 * A saved sign-in account as ParcelableCreator kind 0 reads it (its only reader; the fields keep
 * the names that reader gives them); parcelled in that order.
 */
public class Account implements Parcelable {

    public static final Creator<Account> CREATOR = new ParcelableCreator((byte) 0);
    public int a;
    public String b;
    public String c;
    public String d;
    public int e;
    public int f;
    public long g;
    public int h;
    public String i;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(a);
        parcel.writeString(b);
        parcel.writeString(c);
        parcel.writeString(d);
        parcel.writeInt(e);
        parcel.writeInt(f);
        parcel.writeLong(g);
        parcel.writeInt(h);
        parcel.writeString(i);
    }
}
