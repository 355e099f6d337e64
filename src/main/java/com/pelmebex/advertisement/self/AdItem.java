package com.pelmebex.advertisement.self;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelableCreator;

/**
 * One self-run ad as the web page's "web_ad" command describes it (JsBridge fills it); handed to
 * the ad's web page in a bundle, so it is parcelled in the order ParcelableCreator kind 2 reads.
 */
public class AdItem implements Parcelable {

    public static final Creator<AdItem> CREATOR = new ParcelableCreator((byte) 2);
    public int id;
    public String title;
    public String text;
    public String image;
    public String imageCancel;
    public String packageName;
    public String target;
    public ArrayList<String> markets;
    public String type;
    public String downloadConfirm;
    public String appName;
    public int position;
    public int time;
    public int alertTime;
    public String weixinImage;
    public int fromAdFlag;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(text);
        parcel.writeString(image);
        parcel.writeString(imageCancel);
        parcel.writeString(packageName);
        parcel.writeString(target);
        parcel.writeStringList(markets);
        parcel.writeString(type);
        parcel.writeString(downloadConfirm);
        parcel.writeString(appName);
        parcel.writeInt(position);
        parcel.writeInt(time);
        parcel.writeInt(alertTime);
        parcel.writeString(weixinImage);
        parcel.writeInt(fromAdFlag);
    }
}
