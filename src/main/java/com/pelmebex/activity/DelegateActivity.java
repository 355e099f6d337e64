/*
 * Starts the intent wrapped in the "real-intent" extra and reports the "message" push payload
 * through PushManager with a false flag. Either extra may be absent and is then skipped. The
 * activity finishes at the end of onCreate.
 */
package com.pelmebex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelmebex.push.message.PushMessageBase;

import unnamed.PushManager;

public class DelegateActivity extends Activity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    PushMessageBase message = intent.getParcelableExtra("message");
    Intent realIntent = intent.getParcelableExtra("real-intent");
    if (realIntent != null) {
      startActivity(realIntent);
    }
    if (message != null) {
      PushManager.INSTANCE.reportClient(message, false, this);
    }
    finish();
  }

}
