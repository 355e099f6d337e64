package com.pelmebex.push.message;

/** Asks the app to load url once in the background. */
public class UrlVisitMessage extends PushMessageBase {
}
