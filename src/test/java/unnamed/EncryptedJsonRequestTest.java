/*
 * Checks the app's request layer over a Volley Network lambda that the test supplies instead of
 * real HTTP. wrap builds a reply in the binary layout the request class decodes. call swaps the
 * RequestManager singleton's queue for one over that network, runs a request, blocks until the
 * callback fires, then restores the old queue. One test follows a MasterApi call from its URL and
 * headers to the decoded JSON, one parses an unwrapped error reply directly, and one sends a
 * network failure to the callback's error branch with the request's code and extra.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.NoCache;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A server call: its URL on the host the settings give, the protocol's DES and gzip reply, the status check. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedJsonRequestTest {
    /**
     * Written as the reply's first long and, as decimal text, used as the DES key; "20261216" is
     * exactly 8 ASCII bytes, the length DESKeySpec reads.
     */
    private static final long KEY_SEED = 20261216L;

    /** The server's wrapping: the key seed, a flag, no extra bytes, then the DES-encrypted gzip of the JSON. */
    private static byte[] wrap(String json) throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        // Closing the gzip stream in try-with-resources writes its trailer; reading zipped before
        // the close would give a truncated gzip.
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The JSON is gzipped first and the gzip is encrypted, so a reader must decrypt before it
        // can inflate; plain "DES" pads the ciphertext to a multiple of 8 bytes.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(Long.toString(KEY_SEED).getBytes())));
        byte[] encrypted = cipher.doFinal(zipped.toByteArray());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        // The header is 20 bytes, big-endian as DataOutputStream writes them: an 8-byte seed, the
        // shorts 1 and 0, and an 8-byte length of the encrypted bytes (not of the gzip), followed
        // by the ciphertext.
        data.writeLong(KEY_SEED);
        data.writeShort(1);
        data.writeShort(0);
        data.writeLong(encrypted.length);
        data.write(encrypted);
        return out.toByteArray();
    }

    /**
     * Makes a call on a queue over the given network in place of the app's, and keeps the id, result and extras
     * its callback gets.
     */
    private static void call(Network network, Consumer<RequestCallback> call, Object[] got) throws Exception {
        // One network thread, and deliveries run on the thread that produces them, so callbacks
        // fire on Volley's dispatcher without the Android main looper and can count down the latch
        // while the test thread waits.
        RequestQueue queue = new RequestQueue(new NoCache(), network, 1, new ExecutorDelivery(Runnable::run));
        RequestManager manager = RequestManager.getInstance();
        // The singleton's queue is kept so the finally block can put it back; otherwise later
        // tests would send requests through this stopped queue.
        RequestQueue appQueue = manager.requestQueue;
        manager.requestQueue = queue;
        queue.start();
        CountDownLatch answered = new CountDownLatch(1);
        try {
            // onSuccess forwards to onError, so either outcome fills got the same way: the request
            // id, the result or error, then the extras.
            call.accept(new RequestCallback() {
                @Override
                public void onSuccess(int id, Object result, Object extras) {
                    onError(id, result, extras);
                }

                @Override
                public boolean onError(int id, Object result, Object extras) {
                    got[0] = id;
                    got[1] = result;
                    got[2] = extras;
                    answered.countDown();
                    return false;
                }
            });
            // Fails the test if no callback arrives within 10 seconds.
            assertTrue(answered.await(10, TimeUnit.SECONDS));
        } finally {
            queue.stop();
            manager.requestQueue = appQueue;
        }
    }

    @Test
    public void aServerCallGoesToTheSettingsHostAndItsEncryptedReplyReachesTheCallback() throws Exception {
        List<String> urls = new ArrayList<>();
        List<Map<String, String>> headers = new ArrayList<>();
        // Records each request's URL and headers and answers with the same wrapped success body;
        // wrap's checked exceptions are rethrown unchecked because the lambda can't declare them.
        Network server = request -> {
            try {
                urls.add(request.getUrl());
                headers.add(request.getHeaders());
                return new NetworkResponse(wrap("{\"status\":\"0\",\"data\":{\"valid\":1}}"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        Object[] got = new Object[3];
        call(server, callback -> MasterApi.instance.checkSid(callback), got);
        assertEquals("http://localhost:8080/v7/user/checksid", urls.get(0));
        assertEquals("android", headers.get(0).get("p"));
        // 9 is the id checkSid gives its request, handed back as the callback's first argument.
        assertEquals(9, got[0]);
        // Reading data.valid as 1 from the delivered JSONObject shows the header, DES and gzip
        // layers were all undone.
        assertEquals(1, ((JSONObject) got[1]).getJSONObject("data").getInt("valid"));
    }

    @Test
    public void aPlainReplyWithAnotherStatusIsAnErrorCarryingTheServersMessage() throws Exception {
        // parseNetworkResponse is called directly, without a queue, on a body that is plain UTF-8
        // JSON rather than wrapped.
        ApiRequest request = new ApiRequest();
        request.url = "http://localhost:8080/v7/user/checksid";
        String reply = "{\"status\":\"60000\",\"msg\":\"请重新登录\"}";
        Response response = new EncryptedJsonRequest(request)
                .parseNetworkResponse(new NetworkResponse(reply.getBytes(StandardCharsets.UTF_8)));
        assertFalse(response.isSuccess());
        JsonVolleyError error = (JsonVolleyError) response.error;
        // A status other than "0" becomes an error whose message is the status in parentheses
        // followed by the server's msg.
        assertEquals("(60000) 请重新登录", error.getMessage());
        assertEquals(60000, error.data.optInt("status"));
    }

    @Test
    public void aCallTheNetworkFailsReachesTheCallbacksErrorWithItsCodeAndExtra() throws Exception {
        // Throwing NoConnectionError makes the queue deliver it as the request's error instead of
        // a response.
        Network server = request -> {
            throw new NoConnectionError();
        };
        ApiRequest request = new ApiRequest();
        request.requestCode = 4;
        request.extra = "page 2";
        request.url = UrlBuilder.build("v6/usermq/mqlen?type=all");
        Object[] got = new Object[3];
        call(server, callback -> {
            // The callback is set before makeRequest queues the request, so the failure reaches
            // it.
            request.callback = callback;
            MasterApi.instance.makeRequest(request);
        }, got);
        assertEquals(4, got[0]);
        assertTrue(got[1] instanceof NoConnectionError);
        assertEquals("page 2", got[2]);
    }
}
