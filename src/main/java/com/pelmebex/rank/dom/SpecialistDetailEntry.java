package com.pelmebex.rank.dom;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A specialist's detail: the parcelled summary (title, ranks, hit counts, lottery kinds) and the
 * fields read from the server's detail JSON (message, name, icon, counters, predicted lotteries).
 */
public final class SpecialistDetailEntry implements Parcelable {
    public static final SpecialistDetailEntryCreator CREATOR = new SpecialistDetailEntryCreator();

    public String title;
    public String subtitle;
    public String description;
    public int type;
    public int rank;
    public int hitCount;
    public int totalCount;
    public final List<LotteryKind> lotteryKinds = new ArrayList<>();

    public String message;
    public String name;
    public String icon;
    public int masterId;
    public int views;
    public int ups;
    public int favs;
    public List<LotteryKind> predicted;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // SpecialistDetailEntryCreator reads them back in this order.
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeString(description);
        parcel.writeInt(type);
        parcel.writeInt(rank);
        parcel.writeInt(hitCount);
        parcel.writeInt(totalCount);
        parcel.writeTypedList(lotteryKinds);
    }

    /** One lottery of a specialist: its name and time span, or its key and issues from the JSON. */
    public static final class LotteryKind implements Parcelable {
        public static final LotteryKindCreator CREATOR = new LotteryKindCreator();

        public String name;
        public long startTime;
        public long endTime;
        public String lotteryKey;
        public int curIssue;
        public int latestIssue;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // LotteryKindCreator reads them back in this order.
            parcel.writeString(name);
            parcel.writeLong(startTime);
            parcel.writeLong(endTime);
        }
    }
}
