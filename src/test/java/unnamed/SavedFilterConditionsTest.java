/*
 * Checks the list of saved filter groups. The helper builds entries that share a save title,
 * creation time and lottery, so entries saved with the same values form one group. The first test
 * stores two such entries and expects one listed group. Choosing that group and joining returns
 * both conditions to the caller as the activity result. The second test gives its second entry its
 * own title and time, making two groups, and checks that a recycled row's modify button opens the
 * group of the row it now shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelmebex.common.model.CommonFilterConditionEntry;
import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R;
import com.pelmebex.core.database.LotteryFilterDbManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Saved filter conditions (常用缩水条件): a saved group is listed and, once chosen, handed back to the filter. */
@RunWith(RobolectricTestRunner.class)
public class SavedFilterConditionsTest {
    /**
     * Builds one condition holding one option under one heading. All entries share the title 常用一,
     * the same creation time and 双色球, unless a test changes them.
     */
    private static FilterConditionEntry condition(String name, String key, String group, String option) {
        FilterConditionEntry.FilterConditionContent content = new FilterConditionEntry.FilterConditionContent();
        content.name = group;
        content.data = new ArrayList<>(Arrays.asList(option));
        FilterConditionEntry entry = new FilterConditionEntry();
        entry.filterName = name;
        entry.filterKey = key;
        entry.filterConditions = new ArrayList<>(Arrays.asList(content));
        entry.saveTitle = "常用一";
        // A fixed time, so entries left unchanged group together.
        entry.createTime = 1700000000000L;
        entry.lotteryKey = "shuangseqiu";
        return entry;
    }

    @Test
    public void aSavedGroupIsListedAndHandedBackWhenJoined() {
        Context app = RuntimeEnvironment.getApplication();
        LotteryFilterDbManager db = new LotteryFilterDbManager(app);
        // Two conditions with the same title and time land in one group of two, as the list size
        // of 1 and group size of 2 show.
        db.insertEntry(condition("和值", "hezhi", "红球和值", "90-109"));
        db.insertEntry(condition("奇偶比", "jiou", "红球奇偶比", "3:3"));

        SavedFilterGroupsFragment page = (SavedFilterGroupsFragment) AccountTestSupport.host(SavedFilterGroupsFragment.class, "lottery_key", "shuangseqiu");
        assertEquals(View.VISIBLE, page.listView.getVisibility());
        assertEquals(1, page.adapter.items.size());

        // Selects the first row without a real view; joining sends back the selected group.
        page.listView.performItemClick(null, 0, 0);
        page.joinButton.performClick();

        ShadowActivity host = shadowOf(page.getActivity());
        assertEquals(Activity.RESULT_OK, host.getResultCode());
        // The joined group comes back as a parcelable list under "data".
        ArrayList<FilterConditionEntry> group = host.getResultIntent().getParcelableArrayListExtra("data");
        assertEquals(2, group.size());
        // Group order is not assumed, so conditions are matched by name and the 奇偶比 option is read
        // through its index.
        ArrayList<String> names = new ArrayList<>();
        for (FilterConditionEntry entry : group) {
            names.add(entry.filterName);
        }
        assertEquals(true, names.contains("和值"));
        assertEquals(true, names.contains("奇偶比"));
        assertEquals("3:3", ((FilterConditionEntry.FilterConditionContent)
                group.get(names.indexOf("奇偶比")).filterConditions.get(0)).data.get(0));
    }

    @Test
    public void aRecycledRowsModifyOpensItsOwnGroup() {
        LotteryFilterDbManager db = new LotteryFilterDbManager(RuntimeEnvironment.getApplication());
        db.insertEntry(condition("和值", "hezhi", "红球和值", "90-109"));
        FilterConditionEntry second = condition("奇偶比", "jiou", "红球奇偶比", "3:3");
        second.saveTitle = "常用二";
        // One second later (1700000001000 - 1700000000000 = 1000 ms) and a new title make this
        // entry a second group, listed first.
        second.createTime = 1700000001000L;
        db.insertEntry(second);

        SavedFilterGroupsFragment page = (SavedFilterGroupsFragment) AccountTestSupport.host(SavedFilterGroupsFragment.class, "lottery_key", "shuangseqiu");
        // the list hands the first row's view back for the second row, as when scrolling
        View row = page.adapter.getView(0, null, page.listView);
        // The first row's view is passed back as convertView, so binding has to replace the click
        // target left by row 0.
        row = page.adapter.getView(1, row, page.listView);
        row.findViewById(R.id.tv_modify).performClick();

        // The opened entry's filterName carries the group's save title, not a condition name.
        CommonFilterConditionEntry opened = DrawsTestSupport.nextSpec(page.getActivity()).extras.getParcelable("data");
        // newest first: the second row is 常用一
        assertEquals("常用一", opened.filterName);
    }
}
