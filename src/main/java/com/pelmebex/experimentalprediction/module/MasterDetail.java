package com.pelmebex.experimentalprediction.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelableCreator;

/**
 * An expert's detail page data; Extra is its parcelled extra part as ParcelableCreator kind 16
 * reads it (its only reader; the fields keep the names that reader gives them).
 */
public class MasterDetail {

    public static class Extra implements Parcelable {

        public static final Creator<Extra> CREATOR = new ParcelableCreator((byte) 16);
        public int a;
        public int b;
        public int c;
        public int d;
        public String e;
        public String f;
        public String g;
        public String h;
        public String i;
        public String j;
        public String k;
        public ArrayList<String> l;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(a);
            parcel.writeInt(b);
            parcel.writeInt(c);
            parcel.writeInt(d);
            parcel.writeString(e);
            parcel.writeString(f);
            parcel.writeString(g);
            parcel.writeString(h);
            parcel.writeString(i);
            parcel.writeString(j);
            parcel.writeString(k);
            parcel.writeStringList(l);
        }
    }
}
