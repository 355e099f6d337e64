package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R;

import mango.common.a.FragmentSpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lottery notes: a page of the diary reply is listed as day header, ticket, bet and its amounts. */
@RunWith(RobolectricTestRunner.class)
public class LotteryDiaryTest {
    private static String text(ResultAdapter adapter, RecyclerView parent, int position, int id) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aDayOfNotesIsListedWithItsTicketAndBet() throws Exception {
        LotteryDiaryFragment page = (LotteryDiaryFragment) AccountTestSupport.host(
                new FragmentSpec(LotteryDiaryFragment.class.getName(), null));
        JSONObject bet = new JSONObject().put("id", 7).put("note", "生日号").put("amount", "2")
                .put("winning_amount", "0")
                .put("data", new JSONObject().put("issue", "2025100").put("numstype", 0)
                        .put("nums", "01,02,03,04,05,06+07").put("createtime", "2025-08-30 10:00"));
        JSONObject ticket = new JSONObject().put("lottery", "shuangseqiu").put("issue", "2025100")
                .put("open_time", "2025-08-31 21:15").put("open_number", "")
                .put("tickets", new JSONArray().put(bet));
        JSONObject day = new JSONObject().put("date", "2025-08-30").put("amount", "2").put("prize", "0")
                .put("tickets", new JSONArray().put(ticket));
        // the reply of /v6/lottery_note/record for a pull-to-refresh
        new BoundSource(page, true, (byte) 3).onSuccess(0, new JSONObject().put("data", new JSONArray().put(day)), null);
        PickerTestSupport.idle();

        ResultAdapter adapter = page.adapter;
        assertEquals(5, adapter.getItemCount());
        assertEquals(View.VISIBLE, page.diaryList.getVisibility());
        RecyclerView list = page.recyclerView;
        assertEquals("2025-08-30", text(adapter, list, 0, R.id.tvDiaryDate));
        assertEquals("双色球", text(adapter, list, 1, R.id.lotteryName));
        assertEquals("第2025100期", text(adapter, list, 1, R.id.lotteryIssue));
        assertEquals("等待开奖", text(adapter, list, 1, R.id.tvNums));
        assertEquals("01 02 03 04 05 06 + 07", text(adapter, list, 2, R.id.nums));
        assertEquals("生日号", text(adapter, list, 3, R.id.tv_des));
        assertEquals("投入2元", text(adapter, list, 3, R.id.lotteryAmount));
        assertEquals("未开奖", text(adapter, list, 3, R.id.lotteryPrize));
    }
}
