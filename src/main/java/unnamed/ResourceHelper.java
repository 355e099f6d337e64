/*
 * One class plays many unrelated roles, chosen by the constructor used. These include a dialog
 * item handler that opens a page for a lottery, a Gson object constructor, a post-publish request
 * callback, paired Glide encoders, a cross-fade animation factory, a reflective method caller, and
 * an ImageView and styled-attribute helper. The untyped fields source, extra and host hold
 * different objects in each role, and each method casts them to what its own role stored there.
 * Calling a method on an instance built for another role would therefore cast the wrong object.
 * Instances wrapping a TypedArray must be released with recycle.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.request.animation.DrawableCrossFadeFactory;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.GlideAnimationFactory;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import com.pelmebex.common.live.LiveMsg;
import com.pelmebex.common.live.LivePosition;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.util.ItemConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

import javax.net.ssl.SSLSocket;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONObject;

/**
 * kind is read only by the byte constructor, encode and getId. The other methods rely purely on
 * which objects their constructor put in the three fields.
 */
public final class ResourceHelper implements RequestCallback, ObjectConstructor, AttributeSource, GlideAnimationFactory, ResourceEncoder, Encoder {
    public static ResourceHelper instance;
    public final byte kind;
    public Object source;
    public Object extra;
    public Object host;

    /**
     * ImageView role: host is the view. applyImageTint reads a TintInfo from source when one is
     * set, and keeps the TintInfo it uses on API 21 in extra, creating it on first use.
     */
    public ResourceHelper(ImageView imageView) {
        kind = 0;
        host = imageView;
    }

    @Override
    public void onItemSelected(ItemConfig config, int i) {

        String target = config.lotteryKey;
        Activity activity = (Activity) source;
        ItemConfig itemConfig = (ItemConfig) host;

        int page = itemConfig.type;
        if (1 == page) {
            FragmentSpec f = new FragmentSpec(TrendFragment.class.getName(), null);
            f.title = TrendUtil.getDisplayName(target);
            f.putString("lottery_key", target);
            // Only the trend page is started for a result, with request code 0.
            HostActivity.startFragmentSpecForResult(activity, 0, f);
        } else if (2 == page) {
            FragmentSpec f = new FragmentSpec(TrendFeatureFragment.class.getName(), null);
            f.putString("lottery_key", target);
            HostActivity.startFragmentSpec(activity, f);
        } else if (3 == page) {
            FragmentSpec f = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
            f.putString("lottery_key", target);
            HostActivity.startFragmentSpec(activity, f);
        } else if (4 == page) {
            Bundle args = new Bundle();
            args.putString("lotterykey", target);
            HostActivity.startFragmentClass(activity, RecommendFragment.class, args);
        } else if (18 == page) {
            Bundle args = new Bundle();
            args.putString("lottery_key", target);
            HostActivity.startFragmentClass(activity, LotteryInfoFragment.class, args);
        } else if (13 == page) {
            String url = LotteryWebUrls.buildPrizeCalculatorUrl(target);
            // The calculator is a web view spec built from a URL for this key and titled with the
            // config's title. A boolean flag is then added to its arguments.
            FragmentSpec f = JsBridgeWebViewFragment.createTypedSpec(url, itemConfig.title, "jiangjinjisuanqi");
            f.putBoolean("ksenfp_c0032_", true);
            HostActivity.startFragmentSpec(activity, f);
        }
        ((Dialog) extra).dismiss();
    }

    /**
     * Tries ways to create an instance without running its constructors, in order:
     * Unsafe.allocateInstance, then ObjectStreamClass.newInstance, then
     * ObjectInputStream.newInstance. Any failure only moves on to the next one, and an allocator
     * that always throws is the last resort (Gson's UnsafeAllocator.create does this).
     */
    public ResourceHelper(Class clazz, Type type) {
        // Gson role (kind 3): source is the class to allocate, extra the declared type used in the
        // error message, and host the allocator chosen once here.
        kind = 3;
        source = clazz;
        extra = type;
        UnsafeAllocator imageHelper = UnsafeAllocator.create();
        host = imageHelper;
    }

    /**
     * Publish callback (kind 2): extra is the draft told about errors, host is the message whose
     * fields are posted on success, and source is the label sent with it.
     */
    public ResourceHelper(PostDraft postDraft, LiveMsg liveMsg, String label) {
        kind = 2;
        extra = postDraft;
        host = liveMsg;
        source = label;
    }

    /**
     * Only kind 5 sets up state here, giving host Glide's cross-fade factory; every other kind leaves all
     * three fields null.
     */
    public ResourceHelper(byte b) {
        kind = b;
        switch (kind) {
            case 5:
                host = new DrawableCrossFadeFactory();
                return;
            default:
                return;
        }
    }

    /**
     * Generic holders that store the objects in host and source (and extra, below) under the
     * caller's kind. For the encoder roles, host and source are the two delegate encoders.
     */
    public ResourceHelper(Object current, Object previous, byte b) {
        kind = b;
        host = current;
        source = previous;
    }

    public ResourceHelper(Object current, Object previous, Object spec, byte b) {
        kind = b;
        host = current;
        source = previous;
        extra = spec;
    }

    /**
     * Kind 14 keeps the context in host, the location manager in source and a fresh ExpiringFlag
     * in extra.
     */
    public ResourceHelper(Context context, LocationManager manager) {
        kind = 14;
        extra = new ExpiringFlag();
        host = context;
        source = manager;
    }

    /**
     * The LinearLayout argument is not stored; only the other three objects are kept.
     */
    public ResourceHelper(LinearLayout linearLayout, Object today, View show, ViewGroup container, byte b) {
        kind = b;
        host = today;
        source = show;
        extra = container;
    }

    /**
     * Wraps the context's styled attributes for the given ids, with the context in host and the
     * TypedArray in source. recycle must release it.
     */
    public static ResourceHelper obtain(Context context, AttributeSet attrs, int[] ids) {
        return new ResourceHelper(context, context.obtainStyledAttributes(attrs, ids), (byte) 13);
    }

    /**
     * Also takes defaults from the theme attribute defStyleAttr. The default style resource is 0,
     * so none is used.
     */
    public static ResourceHelper obtainWithDefault(Context context, AttributeSet attrs, int[] ids, int defStyleAttr) {
        return new ResourceHelper(context, context.obtainStyledAttributes(attrs, ids, defStyleAttr, 0), (byte) 13);
    }


    /**
     * host must be an ImageView, and nothing happens when it has no drawable. fixDrawable and
     * tintDrawable are AppCompat methods called by name through LibraryInternals.call.
     */
    public void applyImageTint() {
        ImageView imageView = (ImageView) host;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            LibraryInternals.call(null, DrawableUtils.class, "fixDrawable", new Class<?>[] {Drawable.class}, drawable);
        }
        if (drawable != null) {
            int SDK_INT = Build.VERSION.SDK_INT;
            // True only on API 21.
            if (SDK_INT <= 21 && SDK_INT == 21) {
                /* API 21: apply the view's own tint list and mode directly */
                TintInfo internalTintList = (TintInfo) extra;
                if (null == internalTintList) {
                    internalTintList = new TintInfo();
                    extra = internalTintList;
                }
                // Cleared on every call so that a tint removed from the view since the last call
                // is not applied again. The same TintInfo object is reused each time.
                internalTintList.mTintList = null;
                internalTintList.mHasTintList = false;
                internalTintList.mTintMode = null;
                internalTintList.mHasTintMode = false;
                ColorStateList imageTintList = imageView.getImageTintList();
                if (imageTintList != null) {
                    internalTintList.mHasTintList = true;
                    internalTintList.mTintList = imageTintList;
                }
                PorterDuff.Mode imageTintMode = imageView.getImageTintMode();
                if (imageTintMode != null) {
                    internalTintList.mHasTintMode = true;
                    internalTintList.mTintMode = imageTintMode;
                }
                // When the view has neither a tint list nor a tint mode, control falls through to
                // the TintInfo in source.
                if (internalTintList.mHasTintList || internalTintList.mHasTintMode) {
                    int[] drawableState = imageView.getDrawableState();
                    LibraryInternals.call(null, AppCompatDrawableManager.class, "tintDrawable", new Class<?>[] {Drawable.class, TintInfo.class, int[].class}, drawable, internalTintList, drawableState);
                    // A tint set on the view wins, and source's TintInfo is skipped on this path.
                    return;
                }
            }
            // On other API levels, or when the view has no tint, only source's TintInfo is
            // applied, and nothing happens when it is null.
            TintInfo tintInfo = (TintInfo) source;
            if (tintInfo != null) {
                int[] drawableState = imageView.getDrawableState();
                LibraryInternals.call(null, AppCompatDrawableManager.class, "tintDrawable", new Class<?>[] {Drawable.class, TintInfo.class, int[].class}, drawable, tintInfo, drawableState);
            }
        }
    }

    /**
     * Returns null when the attribute has no font resource (id 0) or the context is restricted.
     * The TypedValue in extra is created on the first lookup and reused for later ones.
     */
    public Typeface getTypeface(int index, int style, ResourcesCompat.FontCallback typefaceCallback) {
        int fontId = ((TypedArray) source).getResourceId(index, 0);
        Typeface typeface = null;
        if (fontId != 0) {
            TypedValue tv = (TypedValue) extra;
            if (null == tv) {
                tv = new TypedValue();
                extra = tv;
            }
            Context context = (Context) host;
            if (!context.isRestricted()) {
                typeface = ResourcesCompat.getFont(context, fontId, tv, style, typefaceCallback);
            }
        }
        return typeface;
    }

    @Override
    public boolean onError(int eventCode, Object error, Object extraData) {
        PostDraft postDraft = (PostDraft) extra;
        postDraft.handlePublishError(error.toString());
        return false;
    }

    @Override
    public void onSuccess(int requestCode, Object response, Object extraData) {

        JSONObject data = (JSONObject) response;
        int topicId = data.optInt("timestamp");

        LiveMsg liveMsg = (LiveMsg) host;
        LivePosition position = liveMsg.position;

        String landmark = position.landmark;
        String latitude = "" + position.latitude;
        String longitude = "" + position.longitude;

        String type = liveMsg.type + "";
        String timestamp = topicId + "";
        String content = liveMsg.content;

        String extra1, extra2, keyName, key;
        extra1 = liveMsg.extra1;
        extra2 = liveMsg.extra2;
        keyName = liveMsg.keyName;
        key = liveMsg.lotteryKey;

        // The message's hashCode serves as the request code.
        int reqCode = liveMsg.hashCode();
        String label = (String) source;

        // Posts through the shared MasterApi.instance, which must be set by the time the response
        // arrives. The draft passed on is PostDraft.instance, not the one held in extra.
        MasterApi.instance.publishPost(reqCode, PostDraft.instance, content, extra1, label, longitude, latitude, landmark, timestamp, type, extra2, keyName, key);
    }

    /**
     * Kind 7 unwraps a GifBitmapWrapper: it encodes the bitmap with host, or the gif with source when
     * there is no bitmap. Every other kind treats data as an ImageVideoWrapper: it encodes the stream with
     * host, or the fallback with source when the stream is null.
     */
    @Override
    public boolean encode(Object data, OutputStream os) {
        switch (kind) {
            case 7:
                // data must be a Resource whose value is a GifBitmapWrapper, or the cast throws
                // ClassCastException.
                GifBitmapWrapper resources = (GifBitmapWrapper) ((Resource) data).get();
                Resource primary = resources.getBitmapResource();
                return null != primary ? (((ResourceEncoder) host).encode(primary, os)) : (((ResourceEncoder) source).encode(resources.getGifResource(), os));
        }
        ImageVideoWrapper wrapper = (ImageVideoWrapper) data;
        InputStream stream = wrapper.getStream();
        return null != stream ? (((Encoder) host).encode(stream, os)) : (((Encoder) source).encode(wrapper.getFileDescriptor(), os));
    }

    /**
     * Releases the TypedArray in source, after which no attribute may be read. A second call
     * throws, because a TypedArray cannot be recycled twice.
     */
    public void recycle() {
        ((TypedArray) source).recycle();
    }

    /**
     * A resource id is resolved through AppCompatResources against the context in host. The
     * TypedArray's own value is used when the attribute is absent, the id is 0, or the resolver
     * returns null.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray active = (TypedArray) source;
        if (active.hasValue(index)) {
            int resourceId = active.getResourceId(index, 0);
            if (0 != resourceId) {
                ColorStateList stateList = AppCompatResources.getColorStateList((Context) host, resourceId);
                if (null != stateList) {
                    return stateList;
                }
            }
        }
        return active.getColorStateList(index);
    }

    /**
     * Uses the same fallback as getColorStateList, except that a non-zero id always returns
     * AppCompat's result, even null, with no fallback.
     */
    public Drawable getDrawable(int index) {
        TypedArray active = (TypedArray) source;
        if (active.hasValue(index)) {
            int resourceId = active.getResourceId(index, 0);
            if (0 != resourceId) {
                return AppCompatResources.getDrawable((Context) host, resourceId);
            }
        }
        return active.getDrawable(index);
    }

    /**
     * An id of 0 clears the image. The tint is reapplied after every change so that the new
     * drawable picks up the view's tint.
     */
    public void setImageResource(int resId) {
        ImageView imageView = (ImageView) host;
        if (0 != resId) {
            Drawable drawable = AppCompatResources.getDrawable(imageView.getContext(), resId);
            if (null != drawable) {
                LibraryInternals.call(null, DrawableUtils.class, "fixDrawable", new Class<?>[] {Drawable.class}, drawable);
            }
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(null);
        }
        applyImageTint();
    }

    @Override
    public String getId() {
        // The combined id is host's id followed by source's. It is built on the first call and
        // cached in extra, so extra must start null. For example, ids "a" and "b" give "ab" on
        // every later call. The two branches differ only in the interface they cast to.
        String id;
        switch (kind) {
            case 7:
                id = (String) extra;
                if (null == id) {
                    id = ((ResourceEncoder) host).getId() + ((ResourceEncoder) source).getId();
                    extra = id;
                }
                break;
            default:
                id = (String) extra;
                if (null == id) {
                    id = ((Encoder) host).getId() + ((Encoder) source).getId();
                    extra = id;
                }
                break;
        }
        return id;
    }

    /**
     * The method is looked up on the target's runtime class. A missing method or an access failure
     * becomes an AssertionError. When the method itself throws, sneakyThrow rethrows the
     * InvocationTargetException that wraps it, unchecked and not unwrapped.
     */
    public Object invokeMethod(Object target, Object... args) {
        Method method = findMethod(target.getClass());
        if (null == method) {
            String name = (String) source;
            throw new AssertionError("Method " + name + " not supported for object " + target);
        }
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            AssertionError error = new AssertionError("Unexpectedly could not call: " + method);
            error.initCause(e);
            throw error;
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Best-effort call: a missing method or an IllegalAccessException does nothing. If the method
     * throws, a RuntimeException is rethrown as is. Anything else, checked exceptions and Errors
     * alike, is wrapped in an AssertionError with it as the cause.
     */
    public void invokeQuietly(SSLSocket local, Object... params) {
        try {
            Method method = findMethod(local.getClass());
            if (null != method) {
                try {
                    method.invoke(local, params);
                } catch (IllegalAccessException ignored) {
                }
            }
        } catch (InvocationTargetException e) {
            Throwable target = e.getTargetException();
            if (target instanceof RuntimeException) {
                RuntimeException runtime = (RuntimeException) target;
                throw runtime;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(target);
            throw error;
        }
    }

    /**
     * Kind 5 only. A resource from the memory cache is not animated; otherwise the first or a
     * later resource cross-fades (Glide's DrawableCrossFadeFactory).
     */
    @Override
    public GlideAnimation build(boolean cacheable, boolean timeout) {
        return ((DrawableCrossFadeFactory) host).build(cacheable, timeout);
    }

    /**
     * Reads the AppCompatImageView attributes through a second, TypedArray-backed helper, so this
     * helper's own fields stay unchanged. The finally block recycles that helper's TypedArray even
     * when a step throws.
     */
    public void loadImageAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView imageView = (ImageView) host;
        ResourceHelper helper = obtainWithDefault(imageView.getContext(), attrs, R.styleable.AppCompatImageView, defStyleAttr);
        TypedArray array = (TypedArray) helper.source;
        try {
            Drawable drawable = imageView.getDrawable();
            if (null == drawable) {
                // srcCompat is read only when the view has no drawable yet, and -1 means the
                // attribute is absent.
                int imageResourceId = array.getResourceId(R.styleable.AppCompatImageView_srcCompat, -1);
                if (-1 != imageResourceId) {
                    drawable = AppCompatResources.getDrawable(imageView.getContext(), imageResourceId);
                    if (null != drawable) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (null != drawable) {
                LibraryInternals.call(null, DrawableUtils.class, "fixDrawable", new Class<?>[] {Drawable.class}, drawable);
            }

            if (array.hasValue(R.styleable.AppCompatImageView_tint)) {
                // The tint list is read through getColorStateList, so a colour resource id is
                // resolved through AppCompatResources.
                imageView.setImageTintList(helper.getColorStateList(R.styleable.AppCompatImageView_tint));
                /* API 21 only: refresh the drawable state and set the drawable again */
                if (Build.VERSION.SDK_INT == 21) {
                    drawable = imageView.getDrawable();
                    if (null != drawable && imageView.getImageTintList() != null) {
                        if (drawable.isStateful()) {
                            drawable.setState(imageView.getDrawableState());
                        }
                        imageView.setImageDrawable(drawable);
                    }
                }
            }

            if (array.hasValue(R.styleable.AppCompatImageView_tintMode)) {
                int position = array.getInt(R.styleable.AppCompatImageView_tintMode, -1);
                // A mode value that is not recognised maps to null, the default passed here.
                imageView.setImageTintMode(DrawableUtils.parseTintMode(position, null));
                /* API 21 only: refresh the drawable state and set the drawable again */
                if (android.os.Build.VERSION.SDK_INT == 21) {
                    drawable = imageView.getDrawable();
                    if (drawable != null && imageView.getImageTintList() != null) {
                        if (drawable.isStateful()) {
                            drawable.setState(imageView.getDrawableState());
                        }
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
        } finally {
            helper.recycle();
        }
    }

    /**
     * Returns null when the attribute is absent or has id 0. The lookup runs while holding the
     * AppCompatDrawableManager's lock (its getDrawable is synchronized).
     */
    public Drawable getCachedDrawable(int resId) {
        TypedArray active = (TypedArray) source;
        if (active.hasValue(resId)) {
            int id = active.getResourceId(resId, 0);
            if (0 != id) {
                Context host = (Context) this.host;
                AppCompatDrawableManager tintManager = AppCompatDrawableManager.get();
                return (Drawable) LibraryInternals.call(tintManager, AppCompatDrawableManager.class, "getDrawable",
                        new Class<?>[] {Context.class, int.class, boolean.class}, host, id, true);
            }
        }
        return null;
    }

    /**
     * source holds the method name, extra the parameter types, and host the required return type.
     * getMethod finds public methods only.
     */
    public Method findMethod(Class local) {
        Method method = null;
        String methodName = (String) source;
        Class[] parameterTypes = (Class[]) extra;
        try {
            Method candidate = local.getMethod(methodName, parameterTypes);
            /* only public methods */
            if ((candidate.getModifiers() & Modifier.PUBLIC) != 0) {
                method = candidate;
            }
        } catch (NoSuchMethodException ignored) {
        }
        if (null != method) {
            Class returnType = (Class) host;
            // A null host accepts any return type. Otherwise the method's return type must be
            // assignable to host; for example, Object.class accepts String but not int.
            if ((returnType != null) && !(returnType.isAssignableFrom(method.getReturnType()))) {
                method = null;
            }
        }
        return method;
    }

    @Override
    public Object construct() {
        try {
            Class unsafeAllocated = (Class) source;
            return ((UnsafeAllocator) host).newInstance(unsafeAllocated);
        } catch (Exception e) {
            Type type = (Type) extra;
            throw new RuntimeException("Unable to invoke no-args constructor for " + type + ". "
                    + "Register an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }

    /**
     * The generic cast erases to Throwable, so t is thrown as is, even when it is checked, without
     * the caller declaring it. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        //noinspection unchecked
        throw (T) t;
    }

}
