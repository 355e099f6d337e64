package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ModelParcelableCreator;

/**
 * Where one prize of a draw was won: the prize's name and, per province, its sales and winning
 * bets.
 */
public class WinWhere implements Parcelable, Serializable {
    public static final Parcelable.Creator<WinWhere> CREATOR = new ModelParcelableCreator((byte) 8);

    public String name;
    public ArrayList<WinWhereDetail> details;

    public WinWhere() {
        this.name = "";
        this.details = new ArrayList<>();
    }

    public WinWhere(int unused) {
        this();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(details);
    }

    /** One province's row: its id, name, sales and winning bets of the prize. */
    public static class WinWhereDetail implements Parcelable, Serializable {
        public static final Parcelable.Creator<WinWhereDetail> CREATOR = new WinWhereDetailCreator();

        public int id;
        public String province;
        public long sale;
        public long prize;

        public WinWhereDetail() {
        }

        public WinWhereDetail(int unused) {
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
            dest.writeLong(prize);
        }
    }
}
