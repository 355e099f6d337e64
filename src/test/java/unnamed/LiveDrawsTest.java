package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.common.lotteryopen.lotteryconfig.RedBlueConfig;
import com.pelmebex.core.R;
import com.pelmebex.core.view.LotteryResultView4;

import mango.common.a.FragmentSpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Today's draws (今日开奖): each section lists its lotteries, drawn balls or the time left to the draw. */
@RunWith(RobolectricTestRunner.class)
public class LiveDrawsTest {
    private static View row(ResultAdapter adapter, RecyclerView parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void drawnAndComingDrawsAreListedPerSection() throws Exception {
        LotteryCache.configs.put("shuangseqiu", new RedBlueConfig("shuangseqiu", "双色球", "yyyy-MM-dd", "", 6, 1));
        LotteryLiveFragment page = (LotteryLiveFragment) AccountTestSupport.host(
                new FragmentSpec(LotteryLiveFragment.class.getName(), null));
        long inOneHour = System.currentTimeMillis() / 1000 + 3600;
        JSONObject quanguo = new JSONObject().put("category", "全国").put("issue", "2025100").put("key", "shuangseqiu")
                .put("open_time", 1756645200L).put("result", "01,02,03,04,05,06,07");
        JSONObject difang = new JSONObject().put("category", "广东").put("issue", "2025235").put("key", "gd11x5")
                .put("open_time", inOneHour).put("result", "");
        JSONObject reply = new JSONObject().put("data", new JSONObject()
                .put("quanguo", new JSONArray().put(quanguo)).put("difang", new JSONArray().put(difang)));
        // the reply of v6/lotterynums/lotterytodaylive
        new ConsumerAction(page, (byte) 23).onSuccess(0, reply, null);

        ResultAdapter adapter = page.adapter;
        RecyclerView list = page.recyclerView;
        assertEquals(6, adapter.getItemCount());
        assertEquals("全国", text(row(adapter, list, 0), R.id.tvTitle));
        View drawn = row(adapter, list, 1);
        assertEquals("双色球", text(drawn, R.id.lotteryName));
        assertEquals("第2025100期", text(drawn, R.id.lotteryIssue));
        assertEquals(7, ((LotteryResultView4) drawn.findViewById(R.id.lotteryResult)).items.size());
        assertEquals(View.GONE, drawn.findViewById(R.id.tvCountDown).getVisibility());
        assertEquals("地方", text(row(adapter, list, 3), R.id.tvTitle));
        View coming = row(adapter, list, 4);
        assertEquals(View.GONE, coming.findViewById(R.id.lotteryResult).getVisibility());
        assertEquals(true, text(coming, R.id.tvCountDown).matches("距开奖 (0时59分5\\d|1时0分0)秒"));
    }
}
