package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;

import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 号码推荐: the recommended lines of the issue are shown, and all of them are saved to my numbers. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedNumbersTest {
    @Test
    public void recommendedLinesAreShownAndSavedToMyNumbers() throws Exception {
        FragmentSpec spec = new FragmentSpec(RecommendFragment.class.getName(), null);
        spec.putString("lotterykey", "shuangseqiu");
        RecommendFragment page = (RecommendFragment) AccountTestSupport.host(spec);
        // the reply of v6/recommend/number
        JSONObject reply = new JSONObject().put("issue", "2025100").put("total_prize", "1200")
                .put("data", new JSONArray().put("01,05,09,14,22,30,11").put("03,07,12,18,25,33+06"));
        page.onSuccess(1, reply, null);
        PickerTestSupport.idle();

        assertEquals(2, page.recommendLayout.getChildCount());
        assertEquals("1200万元", page.totalPrizeText.getText().toString());

        page.getView().findViewById(R.id.btn_tuijian_save).performClick();
        Dialog where = ShadowDialog.getLatestDialog();
        where.findViewById(R.id.btnSaveNumLibrary).performClick();

        Context app = RuntimeEnvironment.getApplication();
        ArrayList<String> saved = new ArrayList<>();
        for (TicketRecord record : new MyNumsDbManager(app).queryRecords("shuangseqiu")) {
            saved.add(record.extra);
            assertEquals("2025100", record.content);
        }
        assertEquals(2, saved.size());
        assertEquals(true, saved.contains("01,05,09,14,22,30+11"));
        assertEquals(true, saved.contains("03,07,12,18,25,33+06"));
    }
}
