/*
 * Upserts the same master index twice with different fields and reads the table back. Index 42
 * must hold one row, with the second bean's code and the first bean's other fields.
 */
package com.pelmebex.core.database;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DataBean;

/** Recently viewed masters: a master is stored once, a second view only moves its date. */
@RunWith(RobolectricTestRunner.class)
public class RecentPreviewDbManagerTest {
    @Test
    public void secondViewUpdatesTheDateOfTheSameMaster() {
        RecentPreviewDbManager manager = new RecentPreviewDbManager(RuntimeEnvironment.getApplication());
        DataBean master = new DataBean();
        master.index = 42;
        master.name = "大神";
        master.url = "shuangseqiu";
        master.code = "1000";
        master.icon = "http://127.0.0.1/a.png";
        master.description = "7";
        manager.upsert(master);

        // Same index, a new name and code, and url, icon and description left null.
        DataBean again = new DataBean();
        again.index = 42;
        again.name = "改名";
        again.code = "2000";
        manager.upsert(again);

        ArrayList<DataBean> rows = manager.queryAll();
        // A single row shows the index identifies the master.
        assertEquals(1, rows.size());
        DataBean row = rows.get(0);
        assertEquals(42, row.index);
        // Only code took the second value; the changed name and the null fields of the second bean
        // kept the first ones.
        assertEquals("大神", row.name);
        assertEquals("shuangseqiu", row.url);
        assertEquals("2000", row.code);
        assertEquals("http://127.0.0.1/a.png", row.icon);
        assertEquals("7", row.description);
    }
}
