/*
 * One class serves many library callback roles, with the kind byte chosen at construction
 * selecting behaviour in the methods that switch on it. The roles are Retrofit converter, JSON
 * parser, Glide encoder and fade animation, RxJava function, map supplier, OAID listener, and
 * request and loading callbacks. Methods that ignore kind, such as encode, animate and convert,
 * act the same for every instance. KIND_ONE and KIND_TWO are shared instances with no target.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.util.LogTime;
import com.bumptech.glide.util.Util;
import io.reactivex.Observable;
import java.io.OutputStream;
import io.reactivex.functions.Function;
import retrofit2.Converter;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.view.animation.AlphaAnimation;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.pelmebex.experimentalprediction.UnwinRefundActivity;
import com.pelmebex.rank.dom.SpecialistDetailEntry;

import java.io.BufferedOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeCallback2 implements Converter, ResponseParser,Encoder,Function,ValueProvider,RequestCallback,Transform
, IIdentifierListener
    ,LoadingListener,GlideAnimation{

    public static final MultiTypeCallback2 KIND_ONE = new MultiTypeCallback2((byte) 1);
    public static final MultiTypeCallback2 KIND_TWO = new MultiTypeCallback2((byte) 2);

    public final byte kind;
    /** The screen a listener kind works on (kind 22: the UnwinRefundActivity whose list refreshes). */
    public final Object target;

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier is ignored. Otherwise the OAID is stored in ViewUtils2.logTag, whatever
        // isSupport says.
        if (_supplier == null) {
            return;
        }
        ViewUtils2.logTag = _supplier.getOAID();
    }

    @Override
    public boolean animate(Object model, GlideAnimation.ViewAdapter target)
    {
        View view = target.getView();
        view.clearAnimation();
        // Fades the view from fully transparent to opaque over 300 ms. Returning false tells Glide
        // the animation did not set the resource, so Glide still sets it.
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(300L);
        view.startAnimation(animation);
        return false;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 7 passes a string to BitmapUtils.downloadBitmap and returns the result. Every other
        // kind turns a List into an Observable that emits its items in order.
        switch(kind)
        {
            case 7:
                return BitmapUtils.downloadBitmap((String)obj);
            default:
                List list = (List)obj;
                return Observable.fromIterable(list);
        }
    }

    @Override
    public Object convert(Object obj) {
        ((ResponseBody)obj).close();
        return null;
    }

    @Override
    public Object parse(Object arg) throws JSONException
    {
        // Each kind reads a different reply shape. Kinds without a case return Boolean true
        // without touching the JSON.
        switch (kind){
            case 3:
                JSONObject detailObject = (JSONObject)arg;
                SpecialistDetailEntry detailEntry = new SpecialistDetailEntry();
                // getString and getInt throw JSONException on a missing or mistyped key, so every
                // field read here is required.
                detailEntry.message = detailObject.getString("message");
                detailEntry.name = detailObject.getString("name");
                detailEntry.icon = detailObject.getString("icon");
                detailEntry.masterId = detailObject.getInt("master_id");
                detailEntry.views = detailObject.getInt("views");
                detailEntry.ups = detailObject.getInt("ups");
                detailEntry.favs = detailObject.getInt("favs");
                JSONArray predictedArray = detailObject.getJSONArray("predicted");
                int predictedCount  = predictedArray.length();
                detailEntry.predicted = new ArrayList<>(predictedCount);
                // One LotteryKind is built per element of predicted, in array order; an empty
                // array yields an empty list.
                for (int i = 0; i < predictedCount; i++) {
                    SpecialistDetailEntry.LotteryKind lotteryKind = new SpecialistDetailEntry.LotteryKind();
                    lotteryKind.lotteryKey = predictedArray.getJSONObject(i).getString("lottery_kay");
                    lotteryKind.curIssue = predictedArray.getJSONObject(i).getInt("cur_issue");
                    lotteryKind.latestIssue = predictedArray.getJSONObject(i).getInt("latest_issue");
                    detailEntry.predicted.add(lotteryKind);
                }
                return detailEntry;
            case 4:
                JSONObject obj = (JSONObject)arg;
                // optString does not throw when issue is absent, unlike getString.
                return obj.optString("issue");
            case 5:
                JSONObject object = (JSONObject)arg;
                return JsonReplyParsers.parseRankEntries(object);
            case 16:
                // True only when valid is exactly 1; 0, 2 or any other number gives false.
                return ((JSONObject)arg).getInt("valid") == 1;
            case 19:
                return ((JSONObject)arg).getInt("state");
            case 23:
                return JsonReplyParsers.parseAmountStats((JSONObject)arg);
            default:
                return true;
        }
    }

    /** A long press on a picture the image viewer shows saves that picture. */
    @Override // unnamed.Transform
    public void onPictureLongPress(ImageView view, String url, int position) {
        AppUtils.saveWithLoadingDialog(view.getContext(), url);
    }

    @Override
    public void onConfirm() {}

    @Override
    public String getId() {
        // Glide 3 folds this id into cache keys, so changing it makes previously cached data
        // unreachable.
        return "BitmapEncoder.com.bumptech.glide.load.resource.bitmap";
    }

    /** Kind 22, pulled down: the refund list asks for its recommended masters again. */
    @Override
    public void onCancel() {
        ((UnwinRefundActivity) target).loadMasters();
    }

    @Override
    public boolean encode(Object resource, OutputStream sink) {
            Resource resource_bitmap = (Resource)resource;
            // The resource must wrap a Bitmap, or this cast fails.
            Bitmap bitmap = (Bitmap)resource_bitmap.get();
            long startNanos = LogTime.getLogTime();
            Bitmap.CompressFormat format;
            // Bitmaps with an alpha channel go to PNG to keep transparency. Opaque ones go to
            // JPEG, which is where the quality of 90 applies.
            if (bitmap.hasAlpha()) {
                format = Bitmap.CompressFormat.PNG;
            } else {
                format = Bitmap.CompressFormat.JPEG;
            }

            bitmap.compress(format, 90, sink);
            // The size and time are computed only when verbose logging
            // is on for this tag.
            if (Log.isLoggable("BitmapEncoder", Log.VERBOSE)) {
                Log.v("BitmapEncoder", "Compressed with type: " + format + " of size " +
                        Util.getBitmapByteSize(bitmap) + " in " +
                        LogTime.getElapsedMillis(startNanos));
            }
        return true;
    }

    @Override
    public Object get2() {
        // Kind 8 gives a LinkedTreeMap. Every other kind gives a sorted ConcurrentSkipListMap
        // that allows concurrent access.
        switch (kind){
            case 8:
                return new LinkedTreeMap();
            default:
                return new ConcurrentSkipListMap<>();
        }
    }

    @Override
    public boolean onError(int code, Object data0, Object data1) {
        return false;
    }

    @Override
    public void onSuccess(int code, Object data0, Object data1) {
        // Logs only when AppLog.enabled is set; otherwise success is silent.
        if (AppLog.enabled) {
            Log.i("ShareSuccess", "ShareSuccess");
        }
    }

    public MultiTypeCallback2(byte kind){
        // Used by kinds that need no target, such as the shared KIND_ONE and KIND_TWO; target
        // stays null.
        this.kind = kind;
        target = null;
    }

    public MultiTypeCallback2(Object target,byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
