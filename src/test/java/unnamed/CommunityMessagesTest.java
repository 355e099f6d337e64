package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.util.PraiseUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A user's community messages (as the specialist page lists them): a page shows, a praise counts once. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMessagesTest {
    @Test
    public void aPageOfMessagesShowsAndAPraiseCountsOnce() throws Exception {
        ExpertTestSupport.signIn(TestServer.start(), 0);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        XRecyclerView list = new XRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        LiveMessageListAdapter messages = new LiveMessageListAdapter(activity, "7");
        messages.recyclerView = list;
        list.setAdapter(messages);

        // a message carrying a withdrawn prediction (type "0") is not shown
        messages.onSuccess(0, new JSONObject("{\"data\":["
                + "{\"id\":\"30\",\"content\":\"撤回\",\"predict_data\":{\"type\":\"0\"},\"user\":{\"id\":7}},"
                + "{\"id\":\"31\",\"content\":\"今晚看好\",\"thumb_up_count\":4,\"user\":{\"id\":7,\"name\":\"大师\"}}]}"), null);
        assertEquals(1, messages.getItemCount());
        assertEquals("31", messages.lastId);

        AccountTestSupport.layOut(list);
        View row = AccountTestSupport.rowWith(list, R.id.btn_praise_layout);
        TextView count = row.findViewById(R.id.btn_praise_text);
        assertEquals("4", count.getText().toString());
        row.findViewById(R.id.btn_praise_layout).performClick();
        assertEquals("5", count.getText().toString());
        assertTrue(PraiseUtil.isPraised("31"));
        row.findViewById(R.id.btn_praise_layout).performClick();
        assertEquals("5", count.getText().toString());
    }
}
