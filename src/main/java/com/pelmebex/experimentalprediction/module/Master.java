package com.pelmebex.experimentalprediction.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;

/** An expert (master) shown in the rank and refund lists, with the predictions it published. */
public final class Master {
    /** Why the master is recommended, the master's public data, and whether its predictions of the list's lottery are paid. */
    public String reason;
    public UserInfo user;
    public boolean paid;

    /** One published prediction of a master. */
    public static final class Predict implements Parcelable {
        public static final PredictCreator CREATOR = new PredictCreator();

        public String id;
        public String lotteryKey;
        public String issue;
        public String title;
        public String content;
        public String result;
        public String createTime;
        public int price;
        public int status;
        public ArrayList<PredictData> predictDatas;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // PredictCreator reads them back in this order.
            parcel.writeString(id);
            parcel.writeString(lotteryKey);
            parcel.writeString(issue);
            parcel.writeString(title);
            parcel.writeString(content);
            parcel.writeString(result);
            parcel.writeString(createTime);
            parcel.writeInt(price);
            parcel.writeInt(status);
            parcel.writeTypedList(predictDatas);
        }
    }
}
