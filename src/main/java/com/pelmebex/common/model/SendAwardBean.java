package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ModelParcelableCreator;

/**
 * A lottery the prize-claim list offers (key, name, category and its play methods), and, when
 * parcelled, the claim's title, content, time and lines.
 */
public class SendAwardBean implements Parcelable {

    public static final Creator<SendAwardBean> CREATOR = new ModelParcelableCreator((byte) 0);

    public String key;
    public String name;
    public String category;
    public ArrayList playMethods;

    public String title;
    public String content;
    public String time;
    public ArrayList items = new ArrayList();

    public SendAwardBean() {
    }

    /**
     * Used by CREATOR, which fills the fields from the parcel.
     */
    public SendAwardBean(int ignored) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order is what CREATOR reads back.
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeString(time);
        parcel.writeStringList(items);
    }
}
