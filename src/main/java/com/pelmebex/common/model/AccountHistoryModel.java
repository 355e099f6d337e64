/*
 * Holds one account-history entry (amount, balance, time, type, status, title and summary) and
 * writes it into a Parcel. Reading it back is left to the shared ParcelableCreator kept in
 * CREATOR, built with code 1, so that reader and writeToParcel must agree on field order.
 */
package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableCreator;

public class AccountHistoryModel implements Parcelable {

    public static final Creator<AccountHistoryModel> CREATOR = new ParcelableCreator((byte) 1);
    public double amount;
    /**
     * 余额
     */
    public double balance;
    /**
     * 时间
     */
    public long time;
    /**
     * 流水类型
     */
    public int type;
    public int status;
    /**
     * title
     */
    public String title;
    /**
     * summary (文案)
     */
    public String summary;

    public AccountHistoryModel() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order is title, summary, amount, balance, time, type, status, which is not the
        // declaration order; a reader that takes the fields in any other sequence gets shifted
        // values.
        parcel.writeString(title);
        parcel.writeString(summary);
        parcel.writeDouble(amount);
        parcel.writeDouble(balance);
        parcel.writeLong(time);
        parcel.writeInt(type);
        parcel.writeInt(status);
    }

    /**
     * The int argument is ignored; all fields keep their Java defaults.
     */
    public AccountHistoryModel(int i) {
    }
}
