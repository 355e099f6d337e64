package com.pelmebex.push.message;

/** Removes the notification notificationId, or all of them when it is 0. */
public class CleanPushMessage extends PushMessageBase {
}
