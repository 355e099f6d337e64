package com.pelmebex.push.message;

/** A plain text notification; its url, when set, opens in the web page host. */
public class TextPushMessage extends PushMessageBase {
}
