/*
 * Parses a prediction from JSON into display rows and writes it to a Parcel. fromJson reads the
 * scalar keys, then looks up a PredictionTemplate for the type to get the column labels and
 * enabled flags. It turns open_data into a sequence of BallNumber marks and builds one
 * PredictionData per element of data. Each row holds one PredictionItem per enabled flag, with
 * numbers from data and hit numbers from the parallel hit_data array. An unknown type yields an
 * empty instance marked invalid.
 */
package com.pelmebex.common.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelmebex.common.trend.TrendUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ParcelableCreator;
import unnamed.BallNumber;
import unnamed.PredictionTemplate;
import unnamed.PredictionTypeRegistry;

public class LivePrediction implements Parcelable {

    public boolean isOpen; //是否已开奖
    public String description;
    public String issue;//预测期号
    public String lotteryKey;//预测彩种
    public String openData;//开奖时的号码
    public String content;//预测推荐的内容
    public ArrayList<PredictionData> dataRows;
    public boolean isHit;
    public String type;
    public int totalCount;
    public int reward;
    public long openTime;
    public long updateTime;
    public ArrayList<BallNumber> markedItems;
    public boolean isInvalid;

    public static LivePrediction fromJson(JSONObject json) {
        if (json == null) {
            return new LivePrediction();
        }
        LivePrediction prediction = new LivePrediction();
        prediction.openData = json.optString("open_data", "");
        prediction.description = json.optString("des", "");
        prediction.issue = json.optString("issue", "");
        prediction.content = json.optString("content", "");
        prediction.lotteryKey = json.optString("lottery_key", "");
        // Any is_open value other than "0" counts as opened; a missing key reads as "0".
        prediction.isOpen = !json.optString("is_open", "0").equals("0");
        // isHit comes from the lottery key through TrendUtil, not from hit_data.
        prediction.isHit = TrendUtil.isLegacyCode(prediction.lotteryKey);
        prediction.type = json.optString("type", "1");
        prediction.totalCount = json.optInt("totalCount");
        prediction.reward = json.optInt("reward");
        prediction.openTime = json.optLong("open_time");

        PredictionTemplate template = PredictionTypeRegistry.find(prediction.type);
        // An unknown type throws away everything parsed so far and returns a fresh instance with
        // isInvalid set.
        if (template == null) {
            LivePrediction invalid = new LivePrediction();
            invalid.isInvalid = true;
            return invalid;
        }

        ArrayList labelList = template.labels;
        ArrayList enabledList = template.enabled;

        final String splitText = "\uff1a";
        final String splitNum = " ";
        // Only the piece after the first splitText separator is used. Numbers are split on single
        // spaces, so double spaces give empty entries that are still added.
        String[] openDatas = prediction.openData.split(splitText);
        if (openDatas.length > 1) {
            String[] nums = openDatas[1].trim().split(splitNum);
            int len = nums.length;
            // len is how many leading numbers get kind 1; by default it is all of them, so no "+"
            // mark is added.
            if (prediction.type.equals("2") || prediction.type.equals("1")) {
                len = 6;
            }
            if (prediction.type.equals("7") || prediction.type.equals("6")) {
                len = 5;
            }
            // Example: type "1" with seven numbers gives six kind-1 balls, one "+" of kind 0, then
            // one kind-2 ball; type "6" with five numbers adds no "+".
            for (int i = 0; i < nums.length; i++) {
                if (i < len) {
                    prediction.markedItems.add(new BallNumber(1, nums[i].trim()));
                } else {
                    if (i == len) {
                        prediction.markedItems.add(new BallNumber(0, "+"));
                    }
                    prediction.markedItems.add(new BallNumber(2, nums[i].trim()));
                }
            }
        }

        JSONArray data = json.optJSONArray("data");
        JSONArray hit = json.optJSONArray("hit_data");
        if (data != null && data.length() > 0) {
            for (int index = 0; index < data.length(); index++) {
                JSONArray item = data.optJSONArray(index);
                boolean hasHit = false;
                PredictionData datum = new PredictionData();
                int hitCount = 0;
                if (enabledList != null && enabledList.size() > 0) {
                    // One item is made per enabled flag from the template, even when the row has
                    // fewer values; those extra items stay empty.
                    for (int i = 0; i < enabledList.size(); i++) {
                        PredictionItem predictionItem = new PredictionItem();
                        if (labelList != null && labelList.size() > 0) {
                            predictionItem.label = (String) labelList.get(i);
                        }
                        predictionItem.enabled = (Boolean) enabledList.get(i);
                        if (item.length() > i) {
                            String num = item.optString(i, "");
                            if (!TextUtils.isEmpty(num)) {
                                String[] ins = num.split(",");
                                // hasHit is set when the lottery key allows hits, the type is not
                                // "9" and at least one column of the row has numbers.
                                if (prediction.isHit && !"9".equals(prediction.type)) {
                                    hasHit = true;
                                }
                                for (int j = 0; j < ins.length; j++) {
                                    predictionItem.numbers.add(ins[j]);
                                }
                            }
                        }

                        // hit_data is matched to data by both row index and column index.
                        if (hit != null) {
                            JSONArray innerHitData = hit.optJSONArray(index);
                            if (innerHitData != null && innerHitData.length() > i) {
                                String num = innerHitData.optString(i, "");
                                if (!TextUtils.isEmpty(num)) {
                                    String[] ins = num.split(",");
                                    for (int j = 0; j < ins.length; j++) {
                                        predictionItem.hitNumbers.add(ins[j]);
                                    }
                                }
                            }
                        }

                        // hitCount sums the predicted numbers, not the hit numbers: columns
                        // "01,02,03" and "04" give 4.
                        hitCount += predictionItem.numbers.size();
                        datum.items.add(predictionItem);
                    }
                }
                datum.hitCount = hitCount;
                datum.hasHit = hasHit;
                prediction.dataRows.add(datum);
            }
        }

        return prediction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout follows this write order; markedItems is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.isOpen ? 1 : 0));
        dest.writeString(this.description);
        dest.writeString(this.issue);
        dest.writeString(this.lotteryKey);
        dest.writeString(this.openData);
        dest.writeString(this.content);
        dest.writeTypedList(this.dataRows);
        dest.writeByte((byte) (this.isHit ? 1 : 0));
        dest.writeString(this.type);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.reward);
        dest.writeLong(this.openTime);
        dest.writeLong(this.updateTime);
        dest.writeByte((byte) (this.isInvalid ? 1 : 0));
    }

    /**
     * The defaults keep strings empty and lists non-null; fromJson depends on markedItems and
     * dataRows existing before it adds to them.
     */
    public LivePrediction() {
        isOpen = false;
        description = "";
        issue = "";
        lotteryKey = "";
        openData = "";
        content = "";
        dataRows = new ArrayList<>();
        isHit = false;
        markedItems = new ArrayList<>();
        isInvalid = false;
    }

    // Creates an instance without any default values
    public LivePrediction(int ignored) {
    }

    public static final Parcelable.Creator<LivePrediction> CREATOR = new ParcelableCreator((byte) 14);
}
