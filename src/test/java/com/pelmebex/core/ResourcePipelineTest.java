package com.pelmebex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resource pipeline: hand-kept ids are pinned in the apk, library resources load in the app. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
    @Test
    public void pinnedIdsResolveToTheirNamesAndLibraryResourcesLoad() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("title", app.getResources().getResourceEntryName(R$id.title));
        assertEquals("app_name", app.getResources().getResourceEntryName(R$string.app_name));
        assertEquals("ApplicationTheme", app.getResources().getResourceEntryName(R$style.ApplicationTheme));

        // the app theme comes from AppCompat's style, and an AppCompat layout inflates under it
        Context themed = new ContextThemeWrapper(app, R$style.ApplicationTheme);
        TypedArray a = themed.obtainStyledAttributes(new int[] {androidx.appcompat.R.attr.colorPrimary});
        assertEquals(true, a.hasValue(0));
        a.recycle();
        View bar = LayoutInflater.from(themed).inflate(androidx.appcompat.R.layout.abc_action_mode_close_item_material, null);
        assertNotNull(bar);
    }
}
