package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposables;
import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/** The JSON reply converter of the Retrofit side, and the app's event bus (TypedDelegate), whose streams take only events of their type. */
@RunWith(RobolectricTestRunner.class)
public class NetJsonAndRxTest {
    @Test
    public void replyBodyIsParsedIntoTheDeclaredTypeFromTheRawText() throws Exception {
        // the \\u escapes are decoded for the debug log only; parsing reads the raw body
        String json = "{\"name\":\"\\u53cc\\u8272\\u7403 \\u0022A\\u0022\",\"red\":[1,2,3],\"blue\":[16]}";
        JsonResponseConverter converter = new JsonResponseConverter(new TypeToken<Map<String, Object>>() {}.getType());
        Map<String, Object> reply = (Map<String, Object>) converter.convert(
                ResponseBody.create(MediaType.parse("application/json"), json));
        assertEquals("\u53cc\u8272\u7403 \"A\"", reply.get("name"));
        assertEquals(Arrays.asList(1.0, 2.0, 3.0), reply.get("red"));
    }

    @Test
    public void busEventsReachOnlyTheStreamsOfTheirType() {
        List<Object> got = new ArrayList<>();
        List<Object> errors = new ArrayList<>();
        CallbackObserver observer = new CallbackObserver(got::add, errors::add);
        TypedDelegate.getInstance().buildDeserializer(String.class).subscribe(observer);
        TypedDelegate.getInstance().dispatch(1);
        TypedDelegate.getInstance().dispatch("_by_plan_success_");
        observer.dispose();
        assertEquals(Arrays.asList("_by_plan_success_"), got);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void resultStreamHandsOnTheResponseAndTheFailure() {
        TestObserver<Object> replies = new TestObserver<>();
        MultiModeCallback observer = new MultiModeCallback(replies, (byte) 24);
        observer.onSubscribe(Disposables.empty());
        Response<String> response = Response.success("ok");
        observer.onNext(response);
        assertSame(response, ((Result) replies.values().get(0)).response());

        TestObserver<Object> failures = new TestObserver<>();
        observer = new MultiModeCallback(failures, (byte) 24);
        observer.onSubscribe(Disposables.empty());
        IOException offline = new IOException("offline");
        observer.onError(offline);
        assertSame(offline, ((Result) failures.values().get(0)).error());
        failures.assertComplete();
    }
}
