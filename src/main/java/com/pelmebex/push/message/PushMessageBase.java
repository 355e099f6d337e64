package com.pelmebex.push.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import unnamed.ParcelableCreator;

/**
 * A push message as the server sends it (protocol version "v" 1; PushManager.parseMessage picks the
 * subclass by "type"). Type 99998 is a dummy that only marks its key as received. The parcelled
 * form, read back by ParcelableCreator type 22, keeps the base fields that the click report uses.
 */
public class PushMessageBase implements Parcelable {

    public static final Parcelable.Creator<PushMessageBase> CREATOR = new ParcelableCreator((byte) 22);

    public int type;
    public int version;
    /** The notification this message shows under, or the one a clean message removes (0: all). */
    public int notificationId;
    public long id;
    /** Set for messages that must be handled once; received keys are remembered. */
    public String key;
    public String url;
    /** The notification's title and text (not kept in the parcelled form). */
    public String title;
    public String content;
    /** "push" for messages that came by push, "pull" for those a MessagePuller fetched. */
    public String source = "push";
    public String receivedReportUrl;
    public String unreceivedReportUrl;

    public void parse(JSONObject json) {
        type = json.optInt("type", -1);
        version = json.optInt("v", -1);
        notificationId = json.optInt("notification_id", 0);
        id = json.optLong("id", 0L);
        key = json.optString("key", null);
        url = json.optString("url", null);
        title = json.optString("title", null);
        content = json.optString("content", null);
        receivedReportUrl = json.optString("received_report_url", null);
        unreceivedReportUrl = json.optString("unreceived_report_url", null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(version);
        dest.writeInt(notificationId);
        dest.writeLong(id);
        dest.writeString(key);
        dest.writeString(url);
        dest.writeString(source);
        dest.writeString(receivedReportUrl);
        dest.writeString(unreceivedReportUrl);
    }
}
