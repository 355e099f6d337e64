/*
 * One class that implements many callback interfaces. The byte type chosen at construction selects
 * the behaviour of the methods that switch on it. It acts as a Retrofit converter, as a Glide
 * encoder, decoder, lifecycle and animation factory, as an RxJava consumer, function and
 * predicate, as a menu presenter callback, reply parser, value provider and request callback, and
 * as a Tencent IUiListener for share results. Methods that do not switch behave the same for every
 * type. TYPE_ONE and TYPE_TWO are shared instances, and the Context constructor sets type 7.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.GlideAnimationFactory;
import com.bumptech.glide.request.animation.NoAnimation;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.OutputStream;
import retrofit2.Converter;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.view.menu.MenuBuilder;

import com.pelmebex.common.DoubleBallApplication;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.BufferedOutputStream;
import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeCallback implements Converter, Encoder,
        MenuPresenterCallback, ResponseParser, Lifecycle,
        Function, ValueProvider, RequestCallback, ResourceDecoder,
        Consumer, Predicate, GlideAnimationFactory, IUiListener {

    public static final MultiTypeCallback TYPE_ONE = new MultiTypeCallback((byte) 1);

    public static final MultiTypeCallback TYPE_TWO = new MultiTypeCallback((byte) 2);

    public final byte type;

    public MultiTypeCallback(byte type) {
        this.type = type;
    }

    public MultiTypeCallback(Context con) {
        this.type = (byte) 7;
    }

    @Override
    public void addListener(LifecycleListener object) {
        // As a Glide Lifecycle, every listener is started at once, as if the lifecycle were
        // already running. Nothing here stops or destroys it afterwards.
        object.onStart();
    }

    @Override
    public void accept(Object object) {
        // RxJava error consumer: the throwable is wrapped in OnErrorNotImplementedException and
        // passed to RxJavaPlugins.onError, so the error reaches the global handler. A null
        // argument gets a NullPointerException as its cause and a null message.
        Throwable throwable = (Throwable) object;
        RxJavaPlugins.onError(new OnErrorNotImplementedException(throwable != null ? throwable.getMessage() : null,
                throwable == null ? new NullPointerException() : throwable));
    }

    @Override
    public Object apply(Object object) {
        // As an RxJava Function, maps a String through BitmapUtils.downloadBitmap. Any other input
        // type fails the cast with ClassCastException.
        return BitmapUtils.downloadBitmap((String) object);
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
    }

    @Override
    public Object convert(Object object) {
        // Passes the ResponseBody through unchanged, so callers receive the raw body.
        return (ResponseBody) object;
    }

    @Override
    public GlideAnimation build(boolean isFromMemoryCache, boolean isFirstImage) {
        // Glide loads that use this factory show no transition, whether or not the image came from
        // the memory cache.
        return NoAnimation.get();
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        return false;
    }

    /**
     * Parses a JSON reply by type. Type 4 gives a list of NamedHolder, 5 a PageState, 20 the msg
     * string and 23 the input unchanged; any other type reads is_registered into a Boolean. A
     * missing required key raises JSONException.
     */
    @Override
    public Object parse(Object object) throws JSONException {
        boolean registered;

        switch (this.type) {
            case 4:
                // Each element of the required data array becomes one NamedHolder named by its
                // issue field, in array order. The list is presized to the array length.
                final JSONArray arrays = ((JSONObject) object).getJSONArray("data");
                final int length = arrays.length();
                final ArrayList delegate = new ArrayList<>(length);
                for (int s = 0; s < length; s++) {
                    final JSONObject jsonObject = arrays.getJSONObject(s);
                    final NamedHolder namedEntity = new NamedHolder();
                    jsonObject.optString("create_time");
                    namedEntity.name = jsonObject.optString("issue");
                    delegate.add(namedEntity);
                }
                return delegate;
            case 5:
                final JSONObject jsonObject1 = (JSONObject) object;
                final PageState lotteryRecord = new PageState();
                // current_prediction is required and is parsed into the adapter slot. history is
                // optional, so if it is missing no items are added.
                lotteryRecord.adapter = JsonReplyParsers.parseIssueInfo(jsonObject1.getJSONObject("current_prediction"));
                final JSONArray historyItems = jsonObject1.optJSONArray("history");
                // hseek caches the history length and is 0 when the array is absent, so
                // getJSONObject is never called on null.
                for (int h = 0, hseek = historyItems == null ? 0 : historyItems.length(); h < hseek; h++) {
                    final Object section = JsonReplyParsers.parsePrediction(historyItems.getJSONObject(h), null);
                    lotteryRecord.items.add(section);
                }
                // summary is required. Each entry must be an array holding at least three strings,
                // or getString throws, and one SummaryItem is appended to pending for each entry.
                final JSONArray summaryArray = jsonObject1.getJSONArray("summary");
                for (int t = 0; t < summaryArray.length(); t++) {
                    final JSONArray array = summaryArray.getJSONArray(t);
                    final SummaryItem summaryItem = new SummaryItem();
                    array.getString(0);
                    array.getString(1);
                    array.getString(2);
                    lotteryRecord.pending.add(summaryItem);
                }
                return lotteryRecord;
            case 20:
                // msg must be present; its string value is returned.
                return ((JSONObject) object).getString("msg").toString();
            case 23:
                return object;
            default:
                final JSONObject response = (JSONObject) object;
                // Only the value 1 counts as registered: 1 gives true, while 0 or 2 give false.
                // The boxed Boolean is returned after the switch.
                if (response.getInt("is_registered") != 1) {
                    registered = false;
                    break;
                }
                registered = true;
        }
        return registered;
    }

    @Override
    public String getId() {
        switch (this.type) {
            case 2:
                return "";
            default:
                return "";
        }
    }

    @Override
    public Resource decode(Object object, int i, int h) {
        File file = (File) object;
        // Wraps the given File in a Glide FileResource.
        return new FileResource(file);
    }

    @Override
    public boolean encode(Object object, OutputStream stream) {
        Recyclable recyclable = (Recyclable) object;
        return false;
    }

    @Override
    public Object get2() {
        switch (this.type) {
            case 8:
                // Type 8 supplies a new empty TreeMap and every other type a new ArrayDeque, so
                // each call gets a fresh container.
                return new TreeMap<>();
            default:
                return new ArrayDeque<>();
        }
    }

    @Override
    public void onCancel() {
        // Share cancelled: a toast is shown, then AppEvent status 1 is dispatched through
        // TypedDelegate.
        AppUtils.showToastSafe("取消分享", DoubleBallApplication.instance);
        TypedDelegate.getInstance().dispatch(new AppEvent(1));
    }

    @Override
    public void onComplete(Object object) {
        // A successful share stores the current time under cur_time and sets allow_count to 5 in
        // the shared preferences, then shows a toast and dispatches AppEvent status 2.
        final SharedPreferences mSharedPreference = PrefsHolder.INSTANCE.prefs;
        SharedPreferences.Editor edit = mSharedPreference.edit();
        edit.putLong("cur_time", System.currentTimeMillis());
        edit.apply();
        edit.commit();
        SharedPreferences.Editor edit0 = mSharedPreference.edit();
        edit0.putInt("allow_count", 5);
        edit0.apply();
        edit0.commit();
        AppUtils.showToastSafe("分享成功", DoubleBallApplication.instance);
        TypedDelegate.getInstance().dispatch(new AppEvent(2));
    }

    @Override
    public void onError(UiError uiError) {
        // Share failure shows a toast and dispatches AppEvent status -1, so subscribers can tell
        // it apart from cancel (1) and success (2).
        AppUtils.showToastSafe("分享失败", DoubleBallApplication.instance);
        TypedDelegate.getInstance().dispatch(new AppEvent(-1));
    }

    @Override
    public boolean onError(int arg0, Object arg1, Object arg2) {
        // Type 10 logs the result of the device-id report and every other type logs the user
        // binding; the tags differ only by a trailing colon.
        switch (this.type) {
            case 10:
                AppLog.error("push", "report device id to server failed!");
                break;
            default:
                AppLog.error("push:", "bind user to server failed!");
                break;
        }
        return true;
    }

    @Override
    public void onSuccess(int arg0, Object arg1, Object arg2) {
        switch (this.type) {
            case 10:
                AppLog.info("push", "report device id to server success!");
                break;
            default:
                AppLog.info("push:", "bind user to server success!");
                break;
        }
    }

    @Override
    public boolean test(Object object) {
        // Type 16 matches the literal string login_success. Every other type accepts an AppEvent
        // whose status is 2, the status dispatched after a successful share.
        switch (this.type) {
            case 16:
                return ((String) object).equals("login_success");
            default:
                return ((AppEvent) object).status == 2;
        }
    }
}
