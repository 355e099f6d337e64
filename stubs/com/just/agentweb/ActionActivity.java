/*
 * Stand-in for AgentWeb's ActionActivity (com.just.agentweb), which no registry serves: the
 * activity that asks for runtime permissions on a web page's behalf.
 */
package com.just.agentweb;

import android.app.Activity;

public class ActionActivity extends Activity {
}
