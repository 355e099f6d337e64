package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.pelmebex.common.live.LiveMsg;
import com.pelmebex.common.live.LivePosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlacedPostTest {
    /** A post with a place first asks the server's time; the publish request then carries the place. */
    @Test
    public void postWithPlaceSendsItsPlaceAndTime() throws Exception {
        final List<Request> sent = new ArrayList<>();
        RequestManager manager = RequestManager.getInstance();
        RequestQueue appQueue = manager.requestQueue;
        manager.requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack())) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
        try {
            LiveMsg msg = new LiveMsg();
            msg.content = "今晚看好红球 07";
            msg.type = 1;
            msg.keyName = "ssq";
            msg.winName = "双色球";
            msg.lotteryKey = "ssq";
            msg.position = new LivePosition();
            msg.position.longitude = 116.5;
            msg.position.latitude = 39.25;
            msg.position.landmark = "彩票站";
            PostDraft.instance.publish(msg, "u1");

            ApiRequest timeRequest = ((EncryptedJsonRequest) sent.get(0)).apiRequest;
            assertTrue(timeRequest.url.contains("v6/social/timestamp"));
            timeRequest.callback.onSuccess(timeRequest.requestCode, new JSONObject("{\"timestamp\":1700000000}"), null);

            ApiRequest publish = ((EncryptedJsonRequest) sent.get(1)).apiRequest;
            assertTrue(publish.url.contains("v7/social/publish"));
            HashMap params = publish.params;
            assertEquals("116.5", params.get("longitude"));
            assertEquals("39.25", params.get("latitude"));
            assertEquals("彩票站", params.get("landmarker"));
            assertEquals("1700000000", params.get("timestamp"));
            assertEquals("ssq", params.get("key_name"));
            assertEquals(msg.content, params.get("message"));
        } finally {
            manager.requestQueue = appQueue;
        }
    }
}
