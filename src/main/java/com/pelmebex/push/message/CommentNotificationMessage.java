package com.pelmebex.push.message;

/** A notice about a comment on the user's posts. */
public class CommentNotificationMessage extends PushMessageBase {
}
