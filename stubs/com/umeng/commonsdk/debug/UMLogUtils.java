/*
 * Stand-in for Umeng's debug log helper (com.umeng.commonsdk.debug.UMLogUtils), which no registry
 * serves: the text goes into the log line as it is.
 */
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String text) {
        return text;
    }
}
