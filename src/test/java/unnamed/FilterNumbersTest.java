package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.common.lotteryopen.lotteryconfig.RedBlueConfig;
import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.common.model.FilterResultEntity;
import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Number filter (缩水过滤): conditions are chosen per filter type, and the filtered numbers are saved. */
@RunWith(RobolectricTestRunner.class)
public class FilterNumbersTest {
    @Test
    public void aChosenOptionBecomesAConditionOfTheFilterRequest() throws Exception {
        // what the 普通 page hands on (SubmitPresenter.onFilterEmpty)
        FragmentSpec spec = new FragmentSpec(LotteryFilterFragment.class.getName(), null);
        spec.putString("lottery_key", "shuangseqiu");
        spec.putString("nums ", "01,02,03,04,05,06,07,08+09");
        spec.putString("issue", "2025100");
        LotteryFilterFragment page = (LotteryFilterFragment) AccountTestSupport.host(spec);
        FilterBean.TypeBean sum = page.typeList.get(0);

        page.indicatorGrid.performItemClick(page.indicatorGrid.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        PickerTestSupport.idle();
        ListView groups = dialog.findViewById(R.id.listview);
        GridView options = groups.getChildAt(0).findViewById(R.id.gride_dialog_filter);
        TextView first = (TextView) options.getChildAt(0);
        options.performItemClick(first, 0, 0);
        dialog.findViewById(R.id.btn_ok).performClick();

        assertEquals(1, page.selectedFilters.size());
        FilterConditionEntry chosen = page.selectedFilters.get(0);
        assertEquals(sum.name, chosen.filterName);
        JSONObject filter = new JSONObject(page.buildRequest()).getJSONArray("filters").getJSONObject(0);
        assertEquals(sum.key, filter.getString("filter_key"));
        assertEquals(first.getText().toString(),
                filter.getJSONArray("conditions").getJSONObject(0).getJSONArray("data").getString(0));
    }

    @Test
    public void theFilteredNumbersAreSavedToMyNumbers() {
        LotteryCache.configs.put("shuangseqiu", new RedBlueConfig("shuangseqiu", "双色球", "yyyy-MM-dd", "", 6, 1));
        FilterResultEntity result = new FilterResultEntity();
        result.beforeShrink = "28";
        result.afterShrink = "2";
        result.shrinkRate = "7%";
        result.filterConditions = new ArrayList();
        HashMap row1 = new HashMap();
        row1.put("01,02,03,04,05,06,09", new ArrayList<>(Arrays.asList("和值=21")));
        HashMap row2 = new HashMap();
        row2.put("02,03,04,05,06,07,09", new ArrayList<>(Arrays.asList("和值=27")));
        result.filterConditions.add(row1);
        result.filterConditions.add(row2);
        FragmentSpec spec = new FragmentSpec(LotteryFilterFragment.class.getName(), null);
        spec.putString("lottery_key", "shuangseqiu");
        spec.putString("nums ", "01,02,03,04,05,06,07+09");
        spec.putString("issue", "2025100");
        LotteryFilterFragment filter = (LotteryFilterFragment) AccountTestSupport.host(spec);
        // the reply to the filter request opens the results
        filter.onSuccess(0, result, null);
        Intent next = shadowOf(filter.getActivity()).getNextStartedActivity();
        HostActivity host = Robolectric.buildActivity(HostActivity.class, next).setup().get();
        PickerTestSupport.idle();
        FilterResultFragment page = (FilterResultFragment) host.currentFragment;
        assertEquals("2注", page.afterText.getText().toString());
        assertEquals(View.GONE, page.emptyLayout.getVisibility());

        page.saveButton.performClick();

        Context app = RuntimeEnvironment.getApplication();
        ArrayList<TicketRecord> saved = new MyNumsDbManager(app).queryRecords("shuangseqiu");
        assertEquals(2, saved.size());
        ArrayList<String> nums = new ArrayList<>();
        for (TicketRecord record : saved) {
            nums.add(record.extra);
            assertEquals("2025100", record.content);
        }
        assertEquals(true, nums.contains("01,02,03,04,05,06+09"));
        assertEquals(true, nums.contains("02,03,04,05,06,07+09"));
    }
}
