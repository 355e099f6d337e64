/*
 * Reads action_url after the base fields; it stays null when absent, and it is not part of the
 * parcelled form.
 */
package com.pelmebex.push.message;

import org.json.JSONObject;

/** A notification whose click opens actionUrl. */
public class FunctionNotificationMessage extends PushMessageBase {
    public String actionUrl;

    @Override
    public void parse(JSONObject json) {
        super.parse(json);
        actionUrl = json.optString("action_url", null);
    }
}
