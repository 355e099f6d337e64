/*
 * Keeps one post as a draft in the singleton's draft field, mirrored as a JSON string under the
 * cache key "community_key". The constructor rebuilds the draft from that string and runs
 * restoreDraft. restoreDraft drops stale or already-sent drafts and marks the rest failed. publish
 * sends a post through MasterApi. onError turns the error text into a tip and code on the draft.
 * onSuccess dispatches the server's copy and clears the draft.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.live.LiveMsg;
import com.pelmebex.common.live.LivePosition;
import com.pelmebex.common.live.LivePrediction;
import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发帖草稿: 发送中或发送失败的帖子缓存在本地, 以便重新发布
 */
public final class PostDraft implements RequestCallback {

    public LiveMsg draft;

    /**
     * Built eagerly when the class loads, so DoubleBallApplication.instance must already exist at
     * that first touch.
     */
    public final static PostDraft instance = new PostDraft();

    private PostDraft() {
        LiveMsg tmp = null;

        final String draftJsonStr = CacheStore.getString(
                DoubleBallApplication.instance.getApplicationContext(), "community_key");
        if (!TextUtils.isEmpty(draftJsonStr)) {
            tmp = new LiveMsg();
            try {
                JSONObject draftJson = new JSONObject(draftJsonStr);
                tmp.type = draftJson.optInt("type");
                tmp.lotteryKey = draftJson.optString("lottery_key");
                // "isa" is read here but overwritten below by "isabnormality"; saveDraft writes
                // sendFailed under both keys, so both agree in a stored draft.
                tmp.sendFailed = draftJson.optBoolean("isa");

                // 用户信息
                UserInfo dbUserInfo = new UserInfo();
                JSONObject dbUserInfoJson = draftJson.optJSONObject("user");
                if (dbUserInfoJson != null) {
                    dbUserInfo.name = dbUserInfoJson.optString("name");
                    dbUserInfo.icon = dbUserInfoJson.optString("icon");
                    dbUserInfo.userId = dbUserInfoJson.optInt("id");

                }
                tmp.user = dbUserInfo;

                // 图片
                ArrayList<String> images = new ArrayList<>();
                JSONArray imagesJson = draftJson.optJSONArray("images");
                if (imagesJson != null) {
                    for (int i = 0; i < imagesJson.length(); i++) {
                        images.add(imagesJson.optString(i));
                    }
                }
                tmp.imgs = images;
                // A missing publish_time reads as 0, which makes restoreDraft see a huge age and
                // discard the draft.
                tmp.publishTime = draftJson.optLong("publish_time");
                tmp.content = draftJson.optString("content");
                tmp.extra1 = draftJson.optString("prestring");
                // prestring must itself be JSON; a non-empty value that fails to parse throws, and
                // the whole draft is dropped in the catch.
                if (!TextUtils.isEmpty(tmp.extra1)) {
                    tmp.prediction = LivePrediction.fromJson(new JSONObject(tmp.extra1));
                }

                // 位置信息
                LivePosition dbLocationInfo = new LivePosition();
                JSONObject dbLocationInfoJson = draftJson.optJSONObject("location");
                if (dbLocationInfoJson != null) {
                    dbLocationInfo.longitude = dbLocationInfoJson.optDouble("longitude");
                    dbLocationInfo.latitude = dbLocationInfoJson.optDouble("latitude");
                    dbLocationInfo.landmark = dbLocationInfoJson.optString("landmarker");
                }
                tmp.position = dbLocationInfo;

                tmp.score = draftJson.optString("score");
                tmp.winIssue = draftJson.optString("issue");
                tmp.award = draftJson.optString("award");
                tmp.winName = draftJson.optString("name");
                tmp.clientMessage = draftJson.optBoolean("isclientmessage");

                tmp.id = draftJson.optString("id");
                tmp.extra2 = draftJson.optString("win_info");
                tmp.sendFailed = draftJson.optBoolean("isabnormality");
                tmp.extra3 = draftJson.optString("erro_tip");
                tmp.priority = draftJson.optInt("error_type");
                // subType is not stored, so a reloaded draft keeps whatever subType a new LiveMsg
                // starts with when restoreDraft checks it.
                tmp.sending = draftJson.optBoolean("iscache");

            } catch (JSONException e) {
                // Corrupt JSON wipes the stored string and also dispatches the subType 3 message,
                // unlike the other clearDraft calls in this class.
                clearDraft(true);
                tmp = null;
            }
        }
        draft = tmp;
        // 恢复缓存的消息
        restoreDraft();
    }

    /**
     * 保存草稿到本地缓存
     */
    public final void saveDraft(LiveMsg msg) {
        // The draft is always stored with sending true, so "iscache" is true in every saved string
        // and a reloaded draft starts as sending.
        draft = msg;
        draft.sending = true;

        Context context = DoubleBallApplication.instance.getApplicationContext();
        JSONObject draftJson = new JSONObject();
        try {
            draftJson.put("type", msg.type);
            draftJson.put("lottery_key", msg.lotteryKey);
            draftJson.put("isa", msg.sendFailed);

            // 用户信息
            JSONObject dbUserInfoJson = new JSONObject();
            UserInfo dbUserInfo;
            if ((dbUserInfo = msg.user) != null) {
                dbUserInfoJson.put("icon", dbUserInfo.icon);
                dbUserInfoJson.put("name", msg.user.name);
                dbUserInfoJson.put("id", msg.user.userId);
            }
            draftJson.put("user", dbUserInfoJson);

            // 图片
            JSONArray imagesJson = new JSONArray();
            for (int i = 0; i < msg.imgs.size(); i++){
                imagesJson.put(msg.imgs.get(i));
            }
            draftJson.put("images", imagesJson);

            // 位置信息
            JSONObject dbLocationInfoJson = new JSONObject();
            LivePosition dbLocationInfo;
            if ((dbLocationInfo = msg.position) != null) {
                dbLocationInfoJson.put("landmarker", dbLocationInfo.landmark);
                dbLocationInfoJson.put("latitude", dbLocationInfo.latitude);
                dbLocationInfoJson.put("longitude", dbLocationInfo.longitude);
            }
            draftJson.put("location", dbLocationInfoJson);

            draftJson.put("publish_time", msg.publishTime);
            draftJson.put("content", msg.content);
            draftJson.put("score", msg.score);
            draftJson.put("issue", msg.winIssue);
            draftJson.put("award", msg.award);
            draftJson.put("name", msg.winName);
            draftJson.put("prestring", msg.extra1);
            draftJson.put("isclientmessage", msg.clientMessage);
            draftJson.put("win_info", msg.extra2);
            draftJson.put("id", msg.id);
            draftJson.put("isabnormality", msg.sendFailed);
            draftJson.put("erro_tip", msg.extra3);
            draftJson.put("error_type", msg.priority);
            draftJson.put("iscache", msg.sending);

        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON failure the stored string is blanked while the draft field still holds
            // msg, so memory and storage differ until the next save.
            CacheStore.saveString(context, "community_key", "");
            return;
        }
        String valueString = draftJson.toString();
        CacheStore.saveString(context, "community_key", valueString);
    }

    // 清除草稿
    public final void clearDraft(boolean clearPublisher) {
        draft = null;
        Context context = DoubleBallApplication.instance.getApplicationContext();
        CacheStore.saveString(context, "community_key", "");
        if (clearPublisher) {
            LiveMsg msg = new LiveMsg();
            msg.subType = 3;
            TypedDelegate.getInstance().dispatch(msg);
        }
    }

    /**
     * 恢复草稿状态
     */
    public final void restoreDraft() {
        if (draft != null) {
            // Sets sending in memory even when nothing else changes; it is persisted only if the
            // draft is re-saved below.
            draft.sending = true;
            long delta = System.currentTimeMillis() - draft.publishTime;
            // 超过12小时的草稿直接丢弃
            if (delta > 12 * 60 * 60 * 1000) {
                clearDraft(false);
                return;
            }

            // subType 1 is the value onSuccess gives a sent post, so such a draft is cleared;
            // subType 2 is already marked failed and is left unchanged.
            if (draft.subType == 1) {
                clearDraft(false);
                return;
            } else if (draft.subType != 2) {
                draft.subType = 2;
                // 因具体错误(102-104)失败的草稿保留其提示, 其余按一般失败处理
                if (draft.priority < 102) {
                    draft.priority = 101;
                    draft.extra3 = "该帖发布失败，点击此处重新发布";
                }
                draft.sendFailed = true;
                saveDraft(draft);
            }

        }
    }

    /**
     * 处理错误
     */
    public final void handlePublishError(String errorMessage) {
        String message = "";
        int code = 0;
        // Substring checks run in order: 102 for a ban or the daily limit, 103 for content to edit
        // (duplicate or too short), 104 for phone binding, 101 otherwise.
        if (errorMessage.contains("40002")) {
            message = "您已被禁言，请解禁之后再次尝试";
            code = 102;
        } else if (errorMessage.contains("40003")) {
            message = "您已发布相同内容，点击此处再次编辑";
            code = 103;
        } else if (errorMessage.contains("40004")) {
            message = "今日发帖次数已达上限，明天再来发布";
            code = 102;
        } else if (errorMessage.contains("40005")) {
            message = "该帖字数不足，点击此处再次编辑";
            code = 103;
        } else if (errorMessage.contains("40007")) {
            message = "需绑定手机号才可发布";
            code = 104;
        } else {
            code = 101;
            // errorMessage must be non-null since contains runs first; the empty check only
            // affects the debug log.
            final String errorText = TextUtils.isEmpty(errorMessage)?"":errorMessage;
            ViewUtils2.logDebug("UPDATE PHOTO ERROR ERROR MESSAGE IS " + errorText);
            message = "该帖发布失败，点击此处重新发布";
        }
        // With no draft the mapped message is discarded; otherwise the draft is marked failed,
        // dispatched, then re-saved.
        if (draft != null) {
            draft.subType = 2;
            draft.extra3 = message;
            draft.priority = code;
            draft.sendFailed = true;
            TypedDelegate.getInstance().dispatch(draft);
            saveDraft(draft);
        }
    }

    public final void publish(LiveMsg liveMsg, String userId) {
        // Both branches tag the request with liveMsg.hashCode(). A post with a position first
        // requests a server timestamp, using a ResourceHelper that holds this object, the post and
        // the user id as callback.
        if (liveMsg.position != null) {
            // 带位置的帖子先请求服务器时间戳
            int tag = liveMsg.hashCode();
            ResourceHelper callback = new ResourceHelper(this, liveMsg, userId);
            String url = UrlBuilder.build(new String[]{"v6/social/timestamp"});
            ApiRequest request = new ApiRequest();
            request.requestCode = tag;
            request.url = url;
            request.callback = callback;
            MasterApi.instance.makeRequest(request);
        } else {
            // Without a position the post goes straight to publishPost with this singleton as the
            // RequestCallback.
            MasterApi.instance.publishPost(liveMsg.hashCode(), instance, liveMsg.content, liveMsg.extra1,
                    userId,
                    "", "", "",
                    "", "" + liveMsg.type, liveMsg.extra2, liveMsg.keyName,
                    liveMsg.lotteryKey
            );
        }
    }

    @Override
    public final boolean onError(int tag, Object error, Object extra) {
        // error must be non-null; its toString text is what handlePublishError searches for the
        // 4000x codes. Returns true for every error.
        handlePublishError(error.toString());
        return true;
    }

    @Override
    public final void onSuccess(int tag, Object data, Object extra) {
        // data must be a JSONObject; its "message" object becomes the sent post, marked subType 1
        // and not sending, and is dispatched before the draft is cleared.
        LiveMsg liveMsg = LiveMsg.fromJson(((JSONObject) data).optJSONObject("message"));
        liveMsg.subType = 1;
        liveMsg.sending = false;
        TypedDelegate.getInstance().dispatch(liveMsg);
        clearDraft(false);
    }

}
