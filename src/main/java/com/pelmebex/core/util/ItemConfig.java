package com.pelmebex.core.util;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableCreator;

/**
 * One entry of a lottery menu, toolbox grid, lottery-type selector or settings list. {@code type} is
 * the item's id: it picks the screen that a click opens (1 recommend, 2 pick, 5 trend, 13 query ...).
 * Parcel order: type, iconRes, title, description, iconUrl, target, enabled, lotteryKey.
 */
public class ItemConfig implements Parcelable {
    public static final Creator<ItemConfig> CREATOR = new ParcelableCreator((byte) 11);

    public int type;
    public int iconRes;
    public String title;
    public String description;
    public String iconUrl;
    /** Where a click goes: an http(s) url or an "s://page" path. */
    public String target;
    public boolean enabled;
    public String lotteryKey;

    public ItemConfig(int type) {
        this.type = type;
    }

    /** A menu or toolbox entry with a local icon. */
    public ItemConfig(int type, int iconRes, String title) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
        this.enabled = true;
    }

    /** A lottery-type entry: the icon resource pair stays 0 where the list shows text only. */
    public ItemConfig(int type, int iconRes, int selectedIconRes, String title, String lotteryKey, boolean enabled) {
        this.type = type;
        this.iconRes = iconRes != 0 ? iconRes : selectedIconRes;
        this.title = title;
        this.lotteryKey = lotteryKey;
        this.enabled = enabled;
    }

    /** An entry that loads its icon from a url and opens {@code target}. */
    public ItemConfig(String title, String description, String iconUrl, String target) {
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.target = target;
        this.enabled = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(iconRes);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(iconUrl);
        dest.writeString(target);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(lotteryKey);
    }
}
