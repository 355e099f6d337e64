/*
 * Stand-in for the MSA device-identifier SDK (com.bun.miitmdid.core.MdidSdkHelper), which no
 * registry serves. No device service answers here: the listener is told that ids are not
 * supported, with no supplier.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static void InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
    }
}
