/*
 * Opens the More screen and finds the entry whose adapter item is a FlowSettingClickListener,
 * reading it as an ActionItem for its subtitle. It clicks that entry, takes the dialog that opens
 * and taps the full-size choice. It then checks the stored flow_flag, the entry's new subtitle and
 * that the dialog has closed.
 */
package com.pelmebex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.pelmebex.common.fragment.more.MoreFragmentActivityBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.CacheStore;
import unnamed.FlowSettingClickListener;

/** "More" settings: choosing full-size pictures on mobile data is stored and shown beside the entry. */
@RunWith(RobolectricTestRunner.class)
public class ImageModeSettingTest {
    @Test
    public void choosingFullSizePicturesIsStored() {
        MoreFragmentActivityBase more = Robolectric.buildActivity(MoreFragmentActivityBase.class).setup().get();
        int position = 0;
        // The entry is found by its type, not by a fixed position, so reordering the More list
        // does not break the test.
        while (!(more.adapter.getItem(position) instanceof FlowSettingClickListener)) {
            position++;
        }
        ActionItem entry = (ActionItem) more.adapter.getItem(position);
        assertEquals("较省流量(智能下图)", entry.subtitle);

        // The row view comes from the adapter, and the position also serves as the item id.
        more.listView.performItemClick(more.adapter.getView(position, null, more.listView), position, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.well).performClick();
        // Idling the main looper runs any posted work before the stored value and the subtitle are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(CacheStore.getBoolean(more, "flow_flag"));
        assertEquals("最佳效果(下载原图)", entry.subtitle);
        // The same ActionItem object is read before and after the choice, so the subtitle is
        // updated in place.
        assertFalse(dialog.isShowing());
    }
}
