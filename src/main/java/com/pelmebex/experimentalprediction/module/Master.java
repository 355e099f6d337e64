package com.pelmebex.experimentalprediction.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** An expert (master) shown in the rank and refund lists, with the predictions it published. */
public final class Master {
    /** Why the master is recommended, the master's public data, and whether its predictions of the list's lottery are paid. */
    public String reason;
    public UserInfo user;
    public boolean paid;
    /** The master's rank in a rank list, and how often its page was viewed. */
    public int rank;
    public String views;

    /** Masters of a rank list reply ("data"); paid when the master's price for lotteryKey is above 0. */
    public static ArrayList<Master> parseRankList(JSONObject reply, String lotteryKey) {
        ArrayList<Master> masters = new ArrayList<>();
        JSONArray array = reply.optJSONArray("data");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            Master master = new Master();
            master.rank = item.optInt("rank");
            master.reason = item.optString("n_in_m");
            master.views = item.optString("review_count");
            JSONObject user = item.optJSONObject("user");
            master.user = UserInfo.parse(user);
            master.paid = user != null && user.optDouble(lotteryKey + "_price", 0) > 0;
            masters.add(master);
        }
        return masters;
    }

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
