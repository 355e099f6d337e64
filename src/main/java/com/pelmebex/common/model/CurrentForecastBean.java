/*
 * Parses the forecast response JSON into flat fields, an ExtraInfo block and two lists, one of
 * PredictInfo and one of CurPredictBean. fromJson reads everything from the "data" object. Missing
 * keys become 0 or an empty string, and a missing "data" object returns a bean with defaults and a
 * null extra. Only CurPredictBean can travel in a Parcel; the bean itself and PredictInfo are
 * plain holders.
 */
package com.pelmebex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class CurrentForecastBean {
    public int isPublish;

    public int isPredicted;

    public int masterType;

    public int isPaid;
    public String issue;

    public String kjData;

    public int isFree; //是否免费

    public int isWin; //否中奖

    public String willIssue; //下次开奖期号
    public String awards; //奖项

    public int isLottery; //是否开奖
    public ExtraInfo extra; //额外信息

    public static class ExtraInfo{
        public String image;
        public String title;
        public String description;
        public String url;
    }

    /**
     * Both lists are final and start empty, so fromJson only appends and never replaces them.
     */
    public final ArrayList<PredictInfo> predictInfos = new ArrayList<>();
    public final ArrayList<CurPredictBean> curPredicts = new ArrayList<>();

    /**
     * Returns a new bean on every call. A malformed list element stops list parsing but does not
     * throw out of this method.
     */
    public static CurrentForecastBean fromJson(JSONObject root) {
        CurrentForecastBean currentForecastBean = new CurrentForecastBean();
        JSONObject data = root.optJSONObject("data");
        if (data != null) {
            currentForecastBean.isPredicted = data.optInt("is_predicted");
            currentForecastBean.masterType = data.optInt("master_type");
            currentForecastBean.isPaid = data.optInt("is_paid");
            currentForecastBean.kjData = data.optString("kj_data");
            currentForecastBean.issue = data.optString("issue");
            currentForecastBean.isLottery = data.optInt("is_lottery");
            currentForecastBean.isFree = data.optInt("is_free");
            data.optInt("is_bought");
            currentForecastBean.isWin = data.optInt("is_win");
            currentForecastBean.isPublish = data.optInt("is_publish");
            currentForecastBean.willIssue = data.optString("will_issue", "");
            currentForecastBean.awards = data.optString("awards", "");

            JSONObject extra = data.optJSONObject("extra");
            // extra is always set once "data" exists. When "extra" is absent its four fields stay
            // null, not empty strings.
            currentForecastBean.extra = new ExtraInfo();
            if(extra != null){
                currentForecastBean.extra.image = extra.optString("image", "");
                currentForecastBean.extra.title = extra.optString("title", "");
                currentForecastBean.extra.description = extra.optString("description", "");
                currentForecastBean.extra.url = extra.optString("url", "");
            }


            // getJSONObject throws if an element is not an object. Items added before that point
            // stay, and later parsing is skipped. Example: predict_info [{...}, 5] keeps one
            // PredictInfo, fails at index 1, and leaves curPredicts empty.
            try {
                JSONArray predictInfoArray = data.optJSONArray("predict_info");
                if (predictInfoArray != null) {
                    for (int i = 0; i < predictInfoArray.length(); i++) {
                        JSONObject jsonObject = predictInfoArray.getJSONObject(i);
                        PredictInfo predictInfo = new PredictInfo();
                        predictInfo.predictId = jsonObject.optInt("predict_id");
                        predictInfo.predictName = jsonObject.optString("predict_name");

                        predictInfo.m = jsonObject.optString("m");
                        predictInfo.n = jsonObject.optString("n");
                        predictInfo.maxM = jsonObject.optInt("max_m");

                        predictInfo.rank = jsonObject.optString("rank");
                        predictInfo.wRank = jsonObject.optInt("w_rank");
                        predictInfo.mRank = jsonObject.optInt("m_rank");

                        predictInfo.data = jsonObject.optString("data");
                        predictInfo.hit = jsonObject.optString("hit");

                        jsonObject.optString("tr");
                        jsonObject.optString("sale_exp");

                        currentForecastBean.predictInfos.add(predictInfo);
                    }
                }

                // Parsed only after predict_info finishes without an exception.
                JSONArray curPredictArray = data.optJSONArray("cur_predict");
                if (curPredictArray != null) {
                    for (int i = 0; i < curPredictArray.length(); i++) {
                        JSONObject jsonObject = curPredictArray.getJSONObject(i);
                        CurPredictBean curPredictBean = new CurPredictBean();
                        curPredictBean.predictId = jsonObject.optInt("predict_id");
                        curPredictBean.title = jsonObject.optString("title");
                        curPredictBean.predictName = jsonObject.optString("predict_name");
                        curPredictBean.hit = jsonObject.optString("hit");
                        curPredictBean.result = jsonObject.optInt("result");
                        curPredictBean.userId = jsonObject.optInt("user_id");
                        curPredictBean.id = jsonObject.optInt("id");
                        curPredictBean.hitSize = jsonObject.optInt("hit_size");
                        curPredictBean.lotteryKey = jsonObject.optString("lottery_key");
                        curPredictBean.issue = jsonObject.optString("issue");
                        curPredictBean.isNew = jsonObject.optInt("is_new");
                        curPredictBean.isBall = jsonObject.optInt("is_ball");
                        curPredictBean.data = jsonObject.optString("data");

                        //预测追号范围内容
                        JSONArray preDataNew = jsonObject.optJSONArray("pre_data_new");
                        // When "pre_data_new" is absent, preData stays null.
                        if (preDataNew != null) {
                            // The array is turned back into text and passed to gson.fromJson together
                            // with the List<PredictData> type from PredictDataListTypeToken.
                            // CurPredictBeanCreator reads preData back as PredictData.
                            Gson gson = new Gson();
                            Type type = new PredictDataListTypeToken().getType();
                            // Gson reports mismatched content with its own unchecked exception,
                            // not a JSONException, so such a failure is not caught below and
                            // leaves this method.
                            curPredictBean.preData = (List) gson.fromJson(preDataNew.toString(), type);
                        }

                        currentForecastBean.curPredicts.add(curPredictBean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return currentForecastBean;
    }

    /**
     * Filled only by fromJson and never written to a Parcel.
     */
    public static class PredictInfo {
        public int predictId; //预测ID
        public String predictName;

        public int maxM;
        public String m;
        public String n;
        public String data;//预测内容
        public String hit;

        public String rank;
        public int wRank;
        public int mRank;
    }

    /**
     * Its field order must match CurPredictBeanCreator one for one; adding a field means changing
     * both places at the same position.
     */
    public static class CurPredictBean implements Parcelable {
        public String data; //预测内容
        public String issue; //发布期号
        public String lotteryKey;
        public String hit; //命中内容
        public int hitSize;
        public int id; //追号id
        public int userId;
        public int result; //追号结果
        public int predictId; //预测id
        public String predictName; //预测名字
        public String title; //预测说明
        public int isNew;
        public int isBall;
        /**
         * Raw list; writeTypedList needs Parcelable elements, and the creator reads them back as
         * PredictData.
         */
        public List preData; //追号范围

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(data);
            parcel.writeString(issue);
            parcel.writeString(lotteryKey);
            parcel.writeString(hit);
            parcel.writeInt(hitSize);
            parcel.writeInt(id);
            parcel.writeInt(userId);
            parcel.writeInt(result);
            parcel.writeInt(predictId);
            parcel.writeString(predictName);
            parcel.writeString(title);
            parcel.writeInt(isNew);
            parcel.writeInt(isBall);
            parcel.writeTypedList(preData);
        }

        /**
         * Reading goes through CurPredictBeanCreator, which uses the int constructor.
         */
        public static final Creator<CurPredictBean> CREATOR = new CurPredictBeanCreator();

        public CurPredictBean() {
        }

        public CurPredictBean(int i) {
        }
    }
}
