/*
 * Models one live feed message: fromJson fills it from a JSON object and writeToParcel writes it
 * to a Parcel in a fixed field order. fromJson reads the message's own keys, builds a LivePosition
 * from the optional position object and parses predict_data into a LivePrediction. It also merges
 * the counts with the shared PraiseCountCache, so for a given id the comment count never falls
 * below an earlier value. equals and hashCode use only type, user, content and the four win
 * fields, so the id takes no part in identity.
 */
package com.pelmebex.common.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.util.PraiseUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.LotteryType;
import unnamed.ParcelableCreator;
import unnamed.PraiseCountCache;

public class LiveMsg implements Parcelable {

    static {
        String ignoreLotteryKey = TrendUtil.createGame(LotteryType.SHUANGSEQIU).code;
        String hideLotteryKey = TrendUtil.createGame(LotteryType.DALETOU).code;
        String showLotteryAwardKey = TrendUtil.createGame(LotteryType.FUCAI3D).code;
    }

    public String id;
    public UserInfo user; //发布者信息
    public String content;  //消息内容
    public long publishTime;    //发布时间
    public long upTime; //顶置时间
    public ArrayList imgs;//图片
    public LivePrediction prediction;//预测
    public int commentCount;  //评论数
    public int thumbUpCount;
    public int shareCount;
    public int sort;
    public int state;
    public String topicId;//话题id
    public int type;
    public boolean praised;//评论，点赞相关
    public String deviceInfo;//评论留言来源设置
    public boolean isVip;
    public LivePosition position; //需要展现的地理位置信息
    public boolean needRequest; //是否需要发送请求
    public String keyName;
    public String award;// 获奖信息 金额
    public String winIssue;//中奖的期号
    public String score;//中奖比分信息
    public String winName;//中奖比赛名称,对阵球队
    public int isCheck;

    public boolean sendFailed;
    public String extra1;
    public boolean clientMessage;

    public String extra2;
    public String extra3;

    public int priority;//优先级...

    public String linkName, linkUrl, linkOpenType;
    public String lotteryKey;
    public int subType;
    public boolean sending;
    public boolean flag1, flag2, flag3;
    public boolean reported; //已举报
    public ArrayList subItems;

    /**
     * Never returns null: a null object gives a default instance. Missing string keys fall back to
     * empty strings or the given defaults, and link_open_type defaults to "system".
     */
    public static LiveMsg fromJson(JSONObject json) {
        if (json == null) {
            return new LiveMsg();
        }
        LiveMsg msg = new LiveMsg();
        msg.needRequest = json.optBoolean("needrequest", false);
        msg.id = json.optString("id", "");
        msg.linkName = json.optString("link_name", "");
        msg.linkUrl = json.optString("link_url", "");
        msg.linkOpenType = json.optString("link_open_type", "system");
        msg.type = json.optInt("type", 0);
        JSONObject position = json.optJSONObject("position");
        LivePosition livePosition;
        // position stays null when the key is absent. The landmark value is read from the key
        // "landmarker", and missing coordinates come back from optDouble as NaN.
        if (position == null) {
            livePosition = null;
        } else {
            livePosition = new LivePosition();
            livePosition.country = position.optString("country");
            livePosition.district = position.optString("district");
            livePosition.id = position.optInt("id", 0);
            livePosition.landmark = position.optString("landmarker");
            livePosition.latitude = position.optDouble("latitude");
            livePosition.longitude = position.optDouble("longitude");
            livePosition.province = position.optString("province");
            livePosition.township = position.optString("township");
        }
        msg.position = livePosition;
        msg.deviceInfo = json.optString("device_info");
        msg.topicId = json.optString("topic_id", "");
        msg.user = UserInfo.parse(json.optJSONObject("user"));
        msg.publishTime = json.optLong("publish_time", 0);
        msg.content = json.optString("content", "");
        msg.upTime = json.optLong("up_time", 0);
        PraiseCountCache cache = PraiseCountCache.instance;
        // The thumb-up count from the JSON is passed through the shared cache together with the
        // message id before it is stored.
        msg.thumbUpCount = cache.resolveCount(json.optInt("thumb_up_count", 0), msg.id);
        // Keep the largest comment count seen for this message
        HashMap commentCounts = cache.commentCounts;
        int commentCount = json.optInt("comment_count", 0);
        // Example: the cache holds 5 for this id and the JSON says 3, so 5 is kept and used; if
        // the JSON says 8, then 8 replaces it. The first time an id is seen, the JSON value is
        // simply stored.
        if (commentCounts.get(msg.id) == null) {
            commentCounts.put(msg.id, commentCount);
        } else {
            commentCount = Math.max(((Integer) commentCounts.get(msg.id)).intValue(), commentCount);
            commentCounts.put(msg.id, commentCount);
        }
        msg.commentCount = commentCount;
        msg.shareCount = json.optInt("share_count", 0);
        msg.sort = json.optInt("sort", 0);
        msg.state = json.optInt("state", 0);
        msg.isCheck = json.optInt("is_check", 0);
        msg.lotteryKey = json.optString("lottery_key");
        JSONObject winInfo = json.optJSONObject("win_info");
        if (winInfo != null) {
            msg.award = winInfo.optString("award");
            msg.winIssue = winInfo.optString("issue");
            msg.score = winInfo.optString("score");
            msg.winName = winInfo.optString("name");
        }
        msg.keyName = json.optString("key_name");
        // The praised state comes from PraiseUtil by id, not from the JSON.
        msg.praised = PraiseUtil.isPraised(msg.id);
        // content cannot be null here because optString was given a default, so trim is safe;
        // blank or whitespace-only content becomes "...".
        if (TextUtils.isEmpty(msg.content.trim())) {
            msg.content = "...";
        }
        // LivePrediction.fromJson returns an empty instance when predict_data is missing, so
        // prediction is never null after parsing.
        msg.prediction = LivePrediction.fromJson(json.optJSONObject("predict_data"));
        if (msg.user != null) {
            // VIP means a user id of exactly 1; without a user the flag stays false.
            msg.isVip = msg.user.userId == 1;
        }
        // Empty url strings are skipped. If reading throws, the stack trace is printed and the
        // message is still returned with the urls added so far.
        try {
            JSONArray array = json.optJSONArray("images");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    String url = array.getString(i);
                    if (!TextUtils.isEmpty(url)) {
                        msg.imgs.add(url);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * The defaults give non-null strings and lists, lotteryKey "other" and priority 101; fromJson
     * relies on imgs already existing when it adds images.
     */
    public LiveMsg() {
        lotteryKey = "other";
        id = "";
        publishTime = 0;
        upTime = 0;
        content = "";
        imgs = new ArrayList();
        commentCount = 0;
        thumbUpCount = 0;
        shareCount = 0;
        sort = 0;
        state = 0;
        topicId = "";
        new ArrayList();
        praised = false;
        deviceInfo = "";
        subItems = new ArrayList();
        isVip = false;
        priority = 101;
    }

    // Creates an instance without any default values
    public LiveMsg(int ignored) {
    }

    /**
     * The id, times and counts are ignored, so two messages with the same type, user, content and
     * win fields are equal even when their ids differ. Keep this in step with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LiveMsg liveMsg = (LiveMsg) o;

        if (type != liveMsg.type) {
            return false;
        }
        if (user != null ? !user.equals(liveMsg.user) : liveMsg.user != null) {
            return false;
        }
        if (content != null ? !content.equals(liveMsg.content) : liveMsg.content != null) {
            return false;
        }
        if (award != null ? !award.equals(liveMsg.award) : liveMsg.award != null) {
            return false;
        }
        if (score != null ? !score.equals(liveMsg.score) : liveMsg.score != null) {
            return false;
        }
        if (winIssue != null ? !winIssue.equals(liveMsg.winIssue) : liveMsg.winIssue != null) {
            return false;
        }
        return winName != null ? winName.equals(liveMsg.winName) : liveMsg.winName == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same seven fields as equals using the usual 31 multiplier, so equal messages
        // get equal hashes.
        int result = user != null ? user.hashCode() : 0;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (award != null ? award.hashCode() : 0);
        result = 31 * result + (score != null ? score.hashCode() : 0);
        result = 31 * result + (winIssue != null ? winIssue.hashCode() : 0);
        result = 31 * result + (winName != null ? winName.hashCode() : 0);
        return result;
    }

    public static final Creator<LiveMsg> CREATOR = new ParcelableCreator((byte) 12);

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel layout, and a reader must consume exactly this sequence.
     * Booleans are written as bytes 1 or 0, and the reported flag is not part of the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.content);
        dest.writeLong(this.publishTime);
        dest.writeLong(this.upTime);
        // imgs must hold strings and subItems must hold Parcelable objects for these list writers.
        dest.writeStringList(this.imgs);
        dest.writeParcelable(this.prediction, flags);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.thumbUpCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.sort);
        dest.writeInt(this.state);
        dest.writeString(this.topicId);
        dest.writeInt(this.type);
        dest.writeByte((byte) (this.flag1 ? 1 : 0));
        dest.writeByte((byte) (this.flag2 ? 1 : 0));
        dest.writeByte((byte) (this.praised ? 1 : 0));
        dest.writeByte((byte) (this.flag3 ? 1 : 0));
        dest.writeTypedList(this.subItems);
        dest.writeString(this.deviceInfo);
        dest.writeByte((byte) (this.isVip ? 1 : 0));
        dest.writeParcelable(this.position, flags);
        dest.writeByte((byte) (this.needRequest ? 1 : 0));
        dest.writeString(this.keyName);
        dest.writeString(this.award);
        dest.writeString(this.score);
        dest.writeString(this.winIssue);
        dest.writeString(this.winName);
        dest.writeInt(this.isCheck);
        dest.writeByte((byte) (this.sendFailed ? 1 : 0));
        dest.writeString(this.extra1);
        dest.writeByte((byte) (this.clientMessage ? 1 : 0));
        dest.writeString(this.extra2);
        dest.writeString(this.extra3);
        dest.writeInt(this.priority);
        dest.writeString(this.lotteryKey);
        dest.writeInt(this.subType);
        dest.writeByte((byte) (this.sending ? 1 : 0));
        dest.writeString(this.linkName);
        dest.writeString(this.linkUrl);
        dest.writeString(this.linkOpenType);
    }

}
