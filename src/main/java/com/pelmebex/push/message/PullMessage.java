package com.pelmebex.push.message;

import org.json.JSONObject;

/** Starts a MessagePuller that polls url until the message with expectedKey arrives. */
public class PullMessage extends PushMessageBase {
    public String expectedKey;

    @Override
    public void parse(JSONObject json) {
        super.parse(json);
        expectedKey = json.optString("expected_key", null);
    }
}
