package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ModelParcelableCreator;

/**
 * A refused withdrawal: code, message, title and detail; parcelled in the order
 * ModelParcelableCreator's default kind reads.
 */
public class WithDrawErrorinfo implements Parcelable {

    public static final Creator<WithDrawErrorinfo> CREATOR = new ModelParcelableCreator((byte) 11);
    public int code;
    public String message;
    public String title;
    public String detail;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(message);
        parcel.writeString(title);
        parcel.writeString(detail);
    }
}
