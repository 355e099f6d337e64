/*
 * A multi-purpose callback object: one class implements Glide, Retrofit, OkHttp, RxJava, AppCompat
 * action-mode and app request interfaces. The byte kind chosen at construction and two untyped
 * slots, primary and secondary, decide how each method behaves. Constructors fill the slots, and
 * each method casts them to the types it expects, so a handler works only for the methods that
 * match the constructor that built it; calling the others can throw ClassCastException. accept,
 * onError, onSuccess and parse branch on kind directly. The slots are public and mutable, and
 * roundDrawable may store a bitmap into secondary while it runs.
 */
package unnamed;

import retrofit2.Converter;
import io.reactivex.functions.Consumer;
import android.animation.Animator;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.widget.AbsSeekBar;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawableWrapper;
import androidx.appcompat.view.ActionMode;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifResourceEncoder;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.pelmebex.advertisement.self.AdItem;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.live.LiveMsg;
import com.pelmebex.core.R$string;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.ItemConfig;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All of these interfaces share one pair of slots, so an instance has exactly one meaning of
 * primary and secondary, and that meaning is fixed by the constructor used.
 */
public class MultiTypeHandler
        implements ResourceEncoder, DiskCache.Writer, RequestListener, ResponseParser, ActionMode.Callback,
        Consumer, RequestCallback, AttributeSource, CallAdapter,
        Converter, Callback {
    /**
     * applyProgressDrawables reads index 0 as the indeterminate drawable and index 1 as the
     * progress drawable, so the order of this array fixes those two indices.
     */
    public static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Selects the branch taken in accept, onError, onSuccess and parse; the typed constructors set
     * it themselves, while the byte-taking constructors leave the choice to the caller.
     */
    public final byte kind;
    /**
     * Untyped slot whose type depends on the constructor; each method casts it on use.
     */
    public Object primary;
    /**
     * Untyped slot like primary; it stays null for some kinds, and roundDrawable fills it with the
     * first bitmap it meets while it is still null.
     */
    public Object secondary;

    /**
     * A logger: a per-thread tag and an adapter list, which logFormatted and dispatchLog use.
     */
    public MultiTypeHandler(byte type) {
        kind = type;
        // A fresh ThreadLocal returns null on each thread until a value is set for that thread,
        // and logFormatted then dispatches a null tag.
        primary = new ThreadLocal();
        secondary = new ArrayList();
    }

    public MultiTypeHandler(Object first, Object second, byte type) {
        kind = type;
        primary = first;
        secondary = second;
    }

    /**
     * The swapped flag is never read; it only selects this overload, which stores first in
     * secondary and second in primary, the reverse of the three-argument form.
     */
    public MultiTypeHandler(Object first, Object second, byte type, boolean swapped) {
        kind = type;
        secondary = first;
        primary = second;
    }

    /**
     * first is not stored; only second and third are kept, as primary and secondary.
     */
    public MultiTypeHandler(Object first, Object second, Object third, byte type) {
        kind = type;
        primary = second;
        secondary = third;
    }

    /**
     * Requires primary to be an AbsSeekBar, as set by the kind 1 constructor. Reads both drawables
     * from the seek bar's attributes, passes them through roundDrawable, installs them, and
     * recycles the helper once both have been read.
     */
    public void applyProgressDrawables(AttributeSet attrs, int defStyleAttr) {
        AbsSeekBar seekbar = (AbsSeekBar) primary;

        Drawable drawable2;
        ResourceHelper resourceHelper = ResourceHelper.obtainWithDefault(seekbar.getContext(), attrs, PROGRESS_ATTRS, defStyleAttr);
        Drawable drawable1 = resourceHelper.getCachedDrawable(0);
        if (drawable1 != null) {
            // A non-animated indeterminate drawable is installed unchanged; an animation is
            // rebuilt frame by frame so that each frame goes through roundDrawable.
            if (!(drawable1 instanceof AnimationDrawable)) {
                drawable2 = drawable1;
            } else {
                AnimationDrawable sourceAnimation = (AnimationDrawable) drawable1;
                int frameCount = sourceAnimation.getNumberOfFrames();
                AnimationDrawable tiledAnimation = new AnimationDrawable();
                // Copies the one-shot setting and each frame's duration, so playback timing
                // matches the source animation.
                tiledAnimation.setOneShot(sourceAnimation.isOneShot());
                int frame;
                for (frame = 0; frame < frameCount; ++frame)
                {
                    // Passing true makes roundDrawable wrap a bitmap frame in a ClipDrawable.
                    Drawable frameDrawable = roundDrawable(sourceAnimation.getFrame(frame), true);
                    // 10000 is the maximum drawable level, so a clipped frame shows in full; at
                    // the default level of 0 a ClipDrawable draws nothing.
                    frameDrawable.setLevel(10000);
                    tiledAnimation.addFrame(frameDrawable, sourceAnimation.getDuration(frame));
                }
                tiledAnimation.setLevel(10000);
                drawable2 = tiledAnimation;
            }
            seekbar.setIndeterminateDrawable(drawable2);
        }
        // The top-level call passes false; inside a LayerDrawable, roundDrawable switches clipping
        // on for the progress and secondaryProgress layers only.
        Drawable progressDrawable = resourceHelper.getCachedDrawable(1);
        if (progressDrawable != null) {
            seekbar.setProgressDrawable(roundDrawable(progressDrawable, false));
        }
        resourceHelper.recycle();
    }

    /**
     * Kind 4 listens to a Glide load of the image at the URL; it lets Glide put the image in place.
     */
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        GlideDrawable image = (GlideDrawable) resource;
        String url = (String) model;
        return false;
    }

    /**
     * Every kind other than 16 treats the value as a Bitmap, primary as a Context and secondary as
     * an AdItem.
     */
    @Override
    public void accept(Object value) {
        if (kind == 16) {
            // The issue picker of WheelRunnable kind 21: the dialog goes, its ConsumerAction gets the chosen issue.
            ((Dialog) primary).dismiss();
            ((ConsumerAction) secondary).accept(value);
            return;
        }
        Bitmap bitmap = (Bitmap) value;
        Context context = (Context) primary;
        try {
            if (bitmap != null) {
                // The AdItem target is copied, the attention toast shown and openWeixin called
                // only when the gallery save succeeds; a failed save returns without any message.
                if (BitmapUtils.saveImageToGallery(context, bitmap, "qx_code.jpg")) {
                    String message = context.getResources().getString(R$string.toast_attention_saoma);
                    AppUtils.copyToClipboard(context, ((AdItem) secondary).target);
                    AppUtils.showToastSafe(message, context);
                    AppUtils.openWeixin(context);
                }
                return;
            }
            // A null bitmap shows a toast saying the image download failed.
            AppUtils.showToastSafe("下载图片失败", context);
        } catch (Exception e) {
            AppUtils.showToastSafe("获取图片失败", context);
        }
    }

    /**
     * Rebuilds a drawable recursively so that its bitmap parts draw with rounded corners of radius
     * 5. A wrapper gets its content replaced in place, a LayerDrawable is rebuilt layer by layer,
     * and any other type is returned unchanged. When cache2 is true, a rounded bitmap is also
     * wrapped in a ClipDrawable, so the drawable's level decides how much of it shows.
     */
    public Drawable roundDrawable(Drawable drawable, boolean cache2) {
        if ((drawable instanceof DrawableWrapper)) {
            DrawableWrapper drawableWrapper = (DrawableWrapper) drawable;
            // A wrapper with nothing inside falls through to the final return and is left as it
            // is.
            if (drawableWrapper.getWrappedDrawable() != null) {
                drawableWrapper.setWrappedDrawable(roundDrawable(drawableWrapper.getWrappedDrawable(), cache2));
                return drawable;
            }
        } else {
            if ((drawable instanceof LayerDrawable)) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int layerCount = layerDrawable.getNumberOfLayers();
                Drawable[] layers = new Drawable[layerCount];
                for (int j = 0; j < layerCount; j++) {
                    int id = layerDrawable.getId(j);
                    // Only the progress and secondaryProgress layers get clipping, so the
                    // background layer keeps its full width while those two follow the progress
                    // level.
                    layers[j] = roundDrawable(layerDrawable.getDrawable(j), (id == android.R.id.progress) || (id == android.R.id.secondaryProgress));
                }
                // The rebuilt layers go into a new LayerDrawable, and the ids are copied across
                // afterwards so the progress bar can still find its layers by id.
                LayerDrawable roundedLayers = new LayerDrawable(layers);
                for (int m = 0; m < layerCount; ++m) {
                    roundedLayers.setId(m, layerDrawable.getId(m));
                }
                return roundedLayers;
            }
            if ((drawable instanceof BitmapDrawable)) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                // Only the first bitmap seen is kept; later bitmaps do not overwrite secondary.
                if (secondary == null) {
                    secondary = bitmap;
                }
                float[] radii = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
                RoundRectShape shape = new RoundRectShape(radii, null, null);
                ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
                // REPEAT tiles the bitmap across the width, and CLAMP repeats its edge pixels
                // vertically if the shape is taller than the bitmap.
                BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                shapeDrawable.getPaint().setShader(bitmapShader);
                // Carries over the original drawable's color filter, so any tint on it still
                // applies.
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                if (cache2) {
                    // The caller's drawable level then decides how much of the rounded bitmap
                    // shows.
                    return new ClipDrawable(shapeDrawable, 3, 1);
                }
                return shapeDrawable;
            }
        }
        return drawable;
    }

    /**
     * Opens the file and lets the Encoder in primary write the object in secondary into it,
     * returning the encoder's answer. A file that cannot be opened is logged at debug level and
     * reported as false. The stream is closed in finally, and a failure while closing is ignored,
     * so it cannot change the returned value.
     */
    @Override
    public boolean write(File file) {
        BufferedOutputStream stream = null;
        try {
            stream = new BufferedOutputStream(new FileOutputStream(file));
            return ((Encoder) primary).encode(secondary, stream);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("DecodeJob", Log.DEBUG)) {
                Log.d("DecodeJob", "Failed to find file to write to disk cache", e);
            }
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Requires secondary to be a Gson and primary a TypeAdapter. The body is read to a string
     * once, because a response body can only be consumed once. The charset comes from the content
     * type and defaults to UTF-8. Strict reading is used, and the body is closed even when reading
     * fails.
     */
    @Override
    public Object convert(Object value)
            throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        String json = responseBody.string();
        ((PredictionConfig) ((Gson) secondary).fromJson(json, PredictionConfig.class)).getClass();
        if (!TextUtils.isEmpty(null)) {
            CacheStore.saveString(DoubleBallApplication.instance, "prediction_abtest_tr_dl", null);
        }
        MediaType mediaType = responseBody.contentType();
        Charset charset;
        if (mediaType != null) {
            charset = mediaType.charset(Charset.forName("UTF-8"));
        } else {
            charset = Charset.forName("UTF-8");
        }
        // Encoding and decoding with the same charset rebuilds a reader over the text that was
        // already read out of the body.
        ByteArrayInputStream byteStream = new ByteArrayInputStream(json.getBytes(charset));
        InputStreamReader streamReader = new InputStreamReader(byteStream, charset);
        JsonReader jsonReader = new JsonReader(streamReader);
        jsonReader.setLenient(false);
        try {
            Object result = ((TypeAdapter) primary).read(jsonReader);
            return result;
        } finally {
            responseBody.close();
        }
    }

    /**
     * The selection reaches the AttributeSource in primary before the Dialog in secondary is
     * dismissed, so the listener runs while the dialog is still showing.
     */
    @Override
    public void onItemSelected(ItemConfig config, int position) {
        ((AttributeSource) primary).onItemSelected(config, position);
        ((Dialog) secondary).dismiss();
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // AppCompat's own wrapper then hides the action mode view and tells its callback.
        ((ActionMode.Callback) primary).onDestroyActionMode(mode);
    }

    /**
     * Returning false lets Glide go on and report the failure to the target itself.
     */
    @Override
    public boolean onException(Exception exception, Object model, Target target, boolean isFirstResource) {
        String url = (String) model;
        if (((RequestListener) primary != null) && (exception != null)) {
            exception.getMessage();
        }
        return false;
    }

    /**
     * Kind 2: a GIF resource is written by Glide's GIF encoder (the original bytes when the
     * transformation is the identity, otherwise every frame transformed and re-encoded).
     */
    @Override
    public boolean encode(Object data, OutputStream out) {
        return ((GifResourceEncoder) primary).encode((Resource) data, out);
    }

    /**
     * Sends one message to each LogAdapter in secondary, in list order. It is synchronized on this
     * handler, like logFormatted, so messages from different threads reach the adapters one whole
     * message at a time.
     */
    public synchronized void dispatchLog(int priority, String tag, String message)
    {
        // An empty message is replaced with a placeholder, so adapters never receive an empty
        // string; a null message throws NullPointerException at length().
        if (message.length() == 0) {
            message = "Empty/NULL log message";
        }
        for (ListIterator iterator = ((ArrayList<LogAdapter>) secondary).listIterator(); iterator.hasNext(); )
        {
            LogAdapter adapter = (LogAdapter) iterator.next();
            // A null entry in the adapter list throws NullPointerException here, before any
            // adapter after it is called.
            adapter.getClass();
            adapter.log(priority, tag, message);
        }
    }

    /**
     * Like the other action-mode callbacks, this passes straight to the ActionMode.Callback in
     * primary and returns its answer unchanged.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return ((ActionMode.Callback) primary).onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return ((ActionMode.Callback) primary).onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return ((ActionMode.Callback) primary).onCreateActionMode(mode, menu);
    }

    /**
     * Takes the current thread's tag and clears it, so a tag applies to only one message. With no
     * arguments, the format string is sent as it is, without going through String.format.
     */
    public synchronized void logFormatted(int priority, String format, Object... args) {
        // throws if format is null
        format.getClass();
        ThreadLocal threadLocal = (ThreadLocal) primary;
        String tag = (String) threadLocal.get();
        if (tag != null) {
            threadLocal.remove();
        }
        // For example, logFormatted(3, "%d items", 2) dispatches "2 items", while logFormatted(3,
        // "100%") dispatches "100%" unchanged, where String.format would throw on the lone percent
        // sign.
        if (args.length != 0)
            format = String.format(format, args);
        dispatchLog(priority, tag, format);
    }

    /**
     * Any network failure is reported to the FlaggedArray in primary, just as a short or
     * unparseable response is in onResponse.
     */
    @Override
    public void onFailure(Call call, IOException exception) {
        ((FlaggedArray) primary).reportUrlFailure();
    }

    /**
     * Replaces the cache of the HostSelector in secondary with every key of the JSON body, reading
     * each value as a string. Only JSONException is caught; an IOException while reading the body
     * propagates out of the method.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        FlaggedArray flagged = (FlaggedArray) primary;
        HashMap cache = ((HostSelector) secondary).cache;
        try {
            // The cache is cleared before parsing, so unparseable JSON leaves it empty rather than
            // still holding the previous mapping.
            cache.clear();
            JSONObject json = new JSONObject(response.body().string());
            Iterator iterator = json.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                cache.put(key, json.optString(key));
            }
            // Fewer than five entries counts as a failure; for example, a body with four keys
            // leaves those four in the cache and still reports the URL failure.
            if (cache.size() < 5) {
                flagged.reportUrlFailure();
                return;
            }
            // On success, logs that the host at index flagged.flags in the HostSelector held by
            // flagged.data resolved.
            AppLog.log("httpdns", "url " + (String) ((HostSelector) flagged.data).hosts.get(flagged.flags) + " 解析成功");
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            flagged.reportUrlFailure();
        }
    }

    /**
     * Kind 12 shows a toast in the live room's activity saying the follow action failed and
     * returns true. Kind 13 hands the result text to the PostDraft and returns false. Every other
     * kind forwards to the callback of the LogoutClickListener in secondary and returns its
     * answer.
     */
    @Override
    public boolean onError(int code, Object result, Object extra) {
        switch (kind) {
            default: {
                LogoutClickListener logoutListener = (LogoutClickListener) secondary;
                return logoutListener.callback.onError(code, result, extra);
            }
            case 12: {
                AppUtils.showToastSafe("关注操作失败，请稍后重试", ((LiveMessageClickListener) ((ReportClickListener) secondary).holder.delegate).liveRoom.activity);
                return true;
            }
            // Case 13 has no body and falls out of the switch into the PostDraft handling below;
            // only kind 13 reaches it, because the other branches return.
            case 13:
        }
        PostDraft postDraft = (PostDraft) secondary;
        // A null result throws NullPointerException here.
        postDraft.handlePublishError(result.toString());

        return false;
    }

    @Override
    public void onSuccess(int code, Object result, Object extra) throws UnsupportedEncodingException, InterruptedException, JSONException {
        switch (kind) {
            case 12: {
                TextView textView = (TextView) primary;
                ReportClickListener listener = (ReportClickListener) secondary;
                boolean bool;
                int i;
                // The follow counts as successful only when the result is non-null, its status is
                // 0 (a missing status reads as -1) and the listener was not already following. For
                // example, {"status":0} with following false shows the followed label, and the
                // same reply with following true shows the unfollowed label.
                if (((JSONObject) result == null) || (((JSONObject) result).optInt("status", -1) != 0) || (listener.following)) {
                    bool = false;
                } else {
                    bool = true;
                }
                if (bool) {
                    i = 1;
                } else {
                    i = 0;
                }
                if (i != 0) {
                    textView.setText("已关注");
                } else {
                    textView.setText("关注");
                }
                if (i != 0) {
                    AppUtils.showToastSafe("已关注", ((LiveMessageClickListener) listener.holder.delegate).liveRoom.activity);
                    // The attention event is dispatched in both branches, after the toast.
                    TypedDelegate.getInstance().dispatch("attention");
                    return;
                }
                AppUtils.showToastSafe("已取消关注", ((LiveMessageClickListener) listener.holder.delegate).liveRoom.activity);
                TypedDelegate.getInstance().dispatch("attention");
                return;
            }

            case 13: {
                JSONObject json = (JSONObject) result;
                // A null result returns without uploading and without calling any error path.
                if (json == null) {
                    return;
                }
                // A missing token becomes an empty string, and surrounding whitespace is trimmed
                // before the upload receives it.
                String token = json.optString("token", "").trim();
                PostDraft postDraft = (PostDraft) secondary;
                LiveMsg liveMsg = (LiveMsg) primary;
                ArrayList images = liveMsg.imgs;
                liveMsg.hashCode();
                ImageUploadTask uploadTask = new ImageUploadTask(postDraft, token, images);
                // The upload reports back through a TypedDelegate of type 20 that wraps this
                // handler.
                uploadTask.callback = new TypedDelegate(this, (byte) 20);
                // run() is called directly here rather than handed to a thread or executor.
                uploadTask.run();
                return;
            }

            default: {
                Context context = (Context) primary;

                // Order: log the user out, tell the LogoutClickListener's callback with code 1 and
                // null values, then cancel notification id -1.
                User.logOut(context);
                LogoutClickListener logoutListener = (LogoutClickListener) secondary;
                logoutListener.callback.onSuccess(1, null, null);
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(-1);
                return;
            }
        }
    }

    /**
     * Kind 5 parses region lotteries with the map in primary and publishes the result to
     * LotteryCache.resultsByCategory. Every other kind parses a trend chart with the
     * DelegateHolder in primary. Both write the raw JSON to the cache under the key in secondary
     * only after parsing, so a parse exception leaves the cache unwritten.
     */
    @Override
    public Object parse(Object json)
            throws JSONException {
        switch (kind) {
            case 5: {
                HashMap regionMap = JsonReplyParsers.parseRegionLotteries((JSONObject) json, ((HashMap) primary));
                CacheUtils.writeCache(json.toString(), ((String) secondary));
                LotteryCache.resultsByCategory = regionMap;
                return regionMap;
            }
            default: {
                ChartLayoutCalculator trendChart = JsonReplyParsers.parseTrendChart(((JSONObject) json), ((DelegateHolder) primary));
                CacheUtils.writeCache(json.toString(), ((String) secondary));
                return trendChart;
            }
        }
    }

    @Override
    public Type responseType() {
        // This is the same Type that adapt wraps in Call<T>.
        return ((Type) primary);
    }

    @Override
    public String getId()
    {
        return ("");
    }

    /**
     * Calls whose callbacks run on the executor in secondary: Retrofit's own executor call adapter
     * (the default of every Retrofit it builds) wraps the call.
     */
    @Override
    public Object adapt(retrofit2.Call call)
    {
        // The base URL is the call's own URL resolved against "/", which is its scheme and host
        // with the root path. A Retrofit is built on each call because the builder requires a base
        // URL even though only its adapter lookup is used.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(call.request().url().resolve("/"))
                .callbackExecutor((Executor) secondary).build();
        // Builds the type Call<T>, with T taken from primary, so callAdapter finds an adapter for
        // that response type.
        Type callType = TypeToken.getParameterized(retrofit2.Call.class, (Type) primary).getType();
        return retrofit.callAdapter(callType, new Annotation[0]).adapt(call);
    }

    /**
     * Kind 2, used by encode: frame bitmaps are allocated from, and returned to, the same pool.
     */
    public MultiTypeHandler(BitmapPool bitmapPool) {
        kind = 2;
        secondary = bitmapPool;
        primary = new GifResourceEncoder(bitmapPool);
    }

    /**
     * Kind 27, the converter used by convert: the TypeAdapter goes in primary and the Gson in
     * secondary.
     */
    public MultiTypeHandler(Gson mapper, TypeAdapter serializer) {
        kind = 27;
        primary = serializer;
        secondary = mapper;
    }

    /**
     * Kind 1 for applyProgressDrawables; secondary starts null and is later filled by
     * roundDrawable with the first bitmap it sees.
     */
    public MultiTypeHandler(AbsSeekBar seekBar) {
        kind = 1;
        primary = seekBar;
    }

    /**
     * Kind 4 keeps only the listener, in primary, where onException checks it, and the target, in
     * secondary.
     */
    public MultiTypeHandler(RequestListener callback, String url, ImageView imageView, Object target) {
        kind = 4;
        primary = callback;
        secondary = target;
    }

    /**
     * Copies the two lists into parallel int[] colors and float[] positions of the same length.
     * positions needs at least as many entries as colors, and a null entry in either list throws
     * NullPointerException on unboxing.
     */
    public MultiTypeHandler(ArrayList colors, ArrayList positions) {
        kind = 25;
        int size = colors.size();
        primary = new int[size];
        secondary = new float[size];
        for (int j = 0; j < size; j++) {
            ((int[]) primary)[j] = ((Integer) colors.get(j)).intValue();
            ((float[]) secondary)[j] = ((Float) positions.get(j)).floatValue();
        }
    }

    /**
     * Kind 24 with an Animation in primary and null in secondary; the Animator constructor fills
     * the other slot instead.
     */
    public MultiTypeHandler(Animation animation) {
        kind = 24;
        primary = animation;
        secondary = null;
    }


    /**
     * The flag is never read, and both slots stay null.
     */
    public MultiTypeHandler(byte type, boolean flag) {
        this.primary = null;
        kind = type;
    }

    /**
     * Two colors with stops at 0 and 1, in the same layout as the list constructor.
     */
    public MultiTypeHandler(int startColor, int endColor) {
        kind = 25;
        primary = new int[]{startColor, endColor};
        secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * Three colors with stops at 0, 0.5 and 1, so the center color sits at the midpoint.
     */
    public MultiTypeHandler(int startColor, int centerColor, int endColor) {
        kind = 25;
        primary = new int[]{startColor, centerColor, endColor};
        secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Kind 24 with the Animator in secondary and primary left null.
     */
    public MultiTypeHandler(Animator animator) {
        kind = 24;
        primary = null;
        secondary = animator;
    }
}
