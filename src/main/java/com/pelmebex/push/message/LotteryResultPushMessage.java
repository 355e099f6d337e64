package com.pelmebex.push.message;

import org.json.JSONObject;

/** A new draw result for a lottery; shown only when that lottery is subscribed. */
public class LotteryResultPushMessage extends PushMessageBase {
    public String lotteryKey;
    public String issue;

    @Override
    public void parse(JSONObject json) {
        super.parse(json);
        lotteryKey = json.optString("lottery_key", null);
        issue = json.optString("issue", null);
    }
}
