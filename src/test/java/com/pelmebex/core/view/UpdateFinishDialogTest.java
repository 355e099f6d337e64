/*
 * Stores an update text under updateContent in AppPrefs, shows UpdateFinishDialog over a plain
 * activity, and checks its content view. A click on close_tv must dismiss the dialog.
 */
package com.pelmebex.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.pelmebex.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;

/** The "what's new" dialog after an update: the stored text shows, and its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateFinishDialogTest {
    @Test
    public void showsStoredUpdateTextAndClosesOnTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Stored before the dialog is built, so it is there whether the constructor or show reads
        // it.
        AppPrefs.instance.putString("updateContent", "新版本：开奖页刷新更快");

        UpdateFinishDialog dialog = new UpdateFinishDialog(activity);
        dialog.show();
        assertEquals("新版本：开奖页刷新更快", dialog.contentView.getText().toString());

        dialog.findViewById(R.id.close_tv).performClick();
        assertFalse(dialog.isShowing());
    }
}
