package com.pelmebex.core.domain;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ModelParcelableCreator;

/**
 * The user's VIP membership from the "vip" JSON object: level, type, start and end time, days and
 * status, with the record's own id and user id.
 */
public class UserVIP implements Parcelable {
    public static final Parcelable.Creator<UserVIP> CREATOR = new ModelParcelableCreator((byte) 7);
    public int id;
    public int userId;
    public int level;
    public int type;
    public int startTime;
    public int endTime;
    public int days;
    public int status;

    public UserVIP() {
    }

    /** The argument is unused; this builds the same empty object as the no-argument constructor. */
    public UserVIP(int ignored) {
    }

    public int describeContents() {
        return 0;
    }

    /** Writes in the order ModelParcelableCreator (kind 7) reads back. */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(level);
        parcel.writeInt(type);
        parcel.writeInt(startTime);
        parcel.writeInt(endTime);
        parcel.writeInt(days);
        parcel.writeInt(status);
    }
}
