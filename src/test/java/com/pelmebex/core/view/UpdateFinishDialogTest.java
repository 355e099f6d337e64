package com.pelmebex.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelmebex.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppPrefs;

/** The "what's new" dialog after an update: the stored text shows, and its button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until DoubleBallApplication compiles (part start)
public class UpdateFinishDialogTest {
    @Test
    public void showsStoredUpdateTextAndClosesOnTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As DoubleBallApplication does at start.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        AppPrefs.instance.preferences = preferences;
        AppPrefs.instance.editor = preferences.edit();
        AppPrefs.instance.putString("updateContent", "新版本：开奖页刷新更快");

        UpdateFinishDialog dialog = new UpdateFinishDialog(activity);
        dialog.show();
        assertEquals("新版本：开奖页刷新更快", dialog.contentView.getText().toString());

        dialog.findViewById(R.id.close_tv).performClick();
        assertFalse(dialog.isShowing());
    }
}
