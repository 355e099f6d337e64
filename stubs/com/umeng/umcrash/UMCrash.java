/*
 * Stand-in for Umeng crash/APM collection (com.umeng.umcrash.UMCrash), which no registry serves.
 * Nothing is collected or sent: it only keeps the options the app hands over.
 */
package com.umeng.umcrash;

import android.os.Bundle;

public class UMCrash {
    static Bundle config = new Bundle();

    public static void initConfig(Bundle options) {
        config = new Bundle(options);
    }
}
