package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.ModelParcelableCreator;

/** One first-prize winner of a draw: the province, the number of bets, the station's address and the money won. */
public class FirstPrizeWinner implements Parcelable, Serializable {
    public static final Parcelable.Creator<FirstPrizeWinner> CREATOR = new ModelParcelableCreator((byte) 9);

    public String province;
    public String address;
    public String money;
    public String count;

    public FirstPrizeWinner() {
    }

    public FirstPrizeWinner(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(address);
        dest.writeString(money);
        dest.writeString(count);
    }
}
