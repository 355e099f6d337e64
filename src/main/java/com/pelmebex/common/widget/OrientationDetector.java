/*
 * Holds orientation-handling state: last check and switch times, an orientation starting at 1, a
 * state byte, a listener and a video view; the constructor only stores the context.
 */
package com.pelmebex.common.widget;

import android.content.Context;

import unnamed.OrientationListener;

public class OrientationDetector {
    public final Context context;
    public long lastCheckTime = 0;
    public long lastSwitchTime = 0;

    public int orientation = 1;

    public byte detectState = 1;

    public OrientationListener eventListener;

    public UniversalVideoView videoView;

    public OrientationDetector(Context context) {
        this.context = context;
    }
}
