/*
 * Stand-in for Umeng's runtime log (com.umeng.commonsdk.debug.UMRTLog), which no registry serves:
 * writes to the Android log.
 */
package com.umeng.commonsdk.debug;

import android.util.Log;

public class UMRTLog {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
