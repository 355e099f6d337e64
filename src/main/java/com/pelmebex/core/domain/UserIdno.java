package com.pelmebex.core.domain;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ModelParcelableCreator;

/**
 * The user's identity check from the "id_no" JSON object: its status, the real name and id number,
 * the server's message (shown as hint while unchecked) and the reason of a refusal.
 */
public class UserIdno implements Parcelable {
    public static final Parcelable.Creator<UserIdno> CREATOR = new ModelParcelableCreator((byte) 4);
    public int status;
    public String realName = "";
    public String idNumber = "";
    public String phone = "";
    public String remark = "";
    public String msg = "";

    public UserIdno() {
    }

    /** The argument is unused; this builds the same empty object as the no-argument constructor. */
    public UserIdno(int ignored) {
    }

    public int describeContents() {
        return 0;
    }

    /** Writes in the order ModelParcelableCreator (kind 4) reads back. */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(status);
        parcel.writeString(realName);
        parcel.writeString(idNumber);
        parcel.writeString(phone);
        parcel.writeString(remark);
    }
}
