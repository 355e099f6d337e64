/*
 * Adds three content fields read after the base fields; absent keys leave them null, and the
 * inherited writeToParcel does not write them.
 */
package com.pelmebex.push.message;

import org.json.JSONObject;

/** A content notification: distribution, rank_list, news_message or buy_notification. */
public class ContentPushMessage extends PushMessageBase {
    public String contentType;
    public String rankId;
    public String newsId;

    @Override
    public void parse(JSONObject json) {
        super.parse(json);
        contentType = json.optString("content_type", null);
        rankId = json.optString("rank_id", null);
        newsId = json.optString("news_id", null);
    }
}
