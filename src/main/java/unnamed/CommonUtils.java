/*
 * Gathers static helpers for theme attributes, colors, dimensions, permissions, vector path data,
 * HTTP method names, tint modes and parsing JSON into BuyItemInfo, together with an abstract
 * font-loading base. Subclasses supply typeface creation and the retrieval callbacks.
 * notifyTypefaceReady and notifyFontRetrievalFailed post those callbacks onto the main thread.
 * resolveViewThemeAttr and resolveThemeAttrOrThrow build on resolveThemeAttr and turn a missing
 * attribute into an IllegalArgumentException. isValidHttpMethod builds on hasRequestBody.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.PathParser;
import androidx.core.graphics.PathParser.PathDataNode;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.internal.ViewUtils;


import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.internal.functions.Functions;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.TypeIntrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommonUtils {
    /**
     * Shared no-op Runnable from RxJava's Functions; running it does nothing.
     */
    public static final Runnable PARSER = Functions.EMPTY_RUNNABLE;
    public static final DeviceBindCallback FACTORY = new DeviceBindCallback((byte) 13);
    public static final int DEFAULT = 0;

    public CommonUtils() {
        new ConcurrentHashMap<>();
    }

    public CommonUtils(int i) {
    }

    /**
     * Looks up attribute i in the context's theme, following references because resolveRefs is
     * true. Returns null when the theme does not define the attribute, so callers must null-check
     * it or use resolveThemeAttrOrThrow.
     */
    public static TypedValue resolveThemeAttr(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    /**
     * Does nothing by default; subclasses override it to react to a failed retrieval and receive
     * the reason passed to notifyFontRetrievalFailed.
     */
    public void onFontRetrievalFailed(int i) {
    }

    public void notifyFontRetrievalFailed(int reason) {
        // A new main-looper Handler is made for each call, so the callback always runs on the main
        // thread. It runs only after the current call returns, even when the caller is already on
        // the main thread.
        new Handler(Looper.getMainLooper()).post(() -> onFontRetrievalFailed(reason));
    }

    public void notifyTypefaceReady(Typeface typeface) {
        // Posts the same way as notifyFontRetrievalFailed and delivers the typeface to the
        // abstract onTypefaceRetrieved.
        new Handler(Looper.getMainLooper()).post(() -> onTypefaceRetrieved(typeface));
    }

    /**
     * Copies font resource id into a temp file, then builds the Typeface from that path. Returns
     * null when no temp file can be made, when the copy reports false, or when a RuntimeException
     * occurs; other Throwables are rethrown.
     */
    public Typeface getFontFromResources(Context context, Resources resources, int id, String filename, int i) {
        File cacheFile = TypefaceCompatUtil.getTempFile(context);
        if (cacheFile == null) {
            return null;
        }
        Typeface createFromFile = null;
        try {
            if (TypefaceCompatUtil.copyToFile(cacheFile, resources, id)) {
                createFromFile = Typeface.createFromFile(cacheFile.getPath());
            }
        } catch (RuntimeException e) {
            // The temp file is deleted on every exit path: here, below before the rethrow, and
            // after success.
            cacheFile.delete();
            return null;
        } catch (Throwable th) {
            cacheFile.delete();
            throw th;
        }
        cacheFile.delete();
        return createFromFile;
    }

    public abstract Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fontInfoArr, int i);

    public abstract Typeface createFromFamily(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry family, Resources resources, int i);

    public abstract void onTypefaceStyleRetrieved(Typeface typeface, boolean z);

    public abstract void onTypefaceRetrieved(Typeface typeface);

    /**
     * Returns the resolved value's data field, for example a color int for a color attribute. The
     * error message names str as the component along with the attribute's resource name;
     * getResourceName itself throws if i is not a valid resource id.
     */
    public static int resolveThemeAttrOrThrow(Context context, int i, String str) {
        TypedValue resolveThemeAttr = resolveThemeAttr(context, i);
        if (resolveThemeAttr != null) {
            return resolveThemeAttr.data;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{str, context.getResources().getResourceName(i)}));
    }

    public static int resolveViewThemeAttr(View view, int i) {
        // Resolves against the view's own context and names the view's canonical class name in any
        // error.
        return resolveThemeAttrOrThrow(view.getContext(), i, view.getClass().getCanonicalName());
    }

    public static void throwClassCast(Object obj, String str) {
        // Delegates to Kotlin's TypeIntrinsics.throwCce, which throws a ClassCastException
        // mentioning obj and the type name str instead of returning.
        TypeIntrinsics.throwCce(obj, str);
    }

    /**
     * Compares only the PAGE and PAGE_SIZE extras and reads a missing key as -1. A null bundle
     * matches one whose two keys are both absent or -1. For example, null against PAGE=0 gives
     * false, and two null bundles are equal through the reference check.
     */
    public static boolean bundlesHavePageEqual(Bundle bundle, Bundle bundle2) {
        if (bundle == bundle2) {
            return true;
        }
        if (bundle == null) {
            return bundle2.getInt("android.media.browse.extra.PAGE", -1) == -1 && bundle2.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
        }
        if (bundle2 == null) {
            return bundle.getInt("android.media.browse.extra.PAGE", -1) == -1 && bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
        }
        return bundle.getInt("android.media.browse.extra.PAGE", -1) == bundle2.getInt("android.media.browse.extra.PAGE", -1) && bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == bundle2.getInt("android.media.browse.extra.PAGE_SIZE", -1);
    }

    /**
     * Appends the simple class name, '{' and the identity hash in hex, giving for example
     * String{1b6d3586; no closing brace is written here. A null object appends the text null.
     */
    public static void appendObjectIdentity(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the full name is cut after its last '.'
        // instead: com.example.Outer$1 becomes Outer$1. A name without a dot is kept whole.
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf(46);
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static boolean canMorph(PathDataNode[] parsePathData1, PathDataNode[] parsePathData2) {
        // True when both node arrays are non-null, have equal length and match node by node in
        // command type and parameter count.
        return PathParser.canMorph(parsePathData1, parsePathData2);
    }

    /**
     * Checks the permission for this process's own pid and uid and returns
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. A null name throws instead of being
     * passed on.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission != null) {
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }
        throw new IllegalArgumentException("permission is null");
    }

    public static final void closeAndAddSuppressed(Closeable closeable, Throwable th) {
        // Kotlin's closeFinally closes the resource. When th is non-null, an exception from close
        // is added to th as suppressed rather than replacing it; a null closeable is ignored.
        CloseableKt.closeFinally(closeable, th);
    }

    /**
     * Returns a new array of length i that holds the first min(i, length) values, padded with
     * zeros. For example, [1,2,3] with i=5 gives [1,2,3,0,0], and with i=2 gives [1,2]. A negative
     * i throws NegativeArraySizeException carrying i, and a null array throws when its length is
     * read.
     */
    public static float[] copyFloats(float[] fArr, int i) {
        if (i >= 0) {
            int length = fArr.length;
            if (length < 0) {
                throw new ArrayIndexOutOfBoundsException();
            }
            float[] fArr2 = new float[i];
            System.arraycopy(fArr, 0, fArr2, 0, Math.min(i, length));
            return fArr2;
        }
        throw new NegativeArraySizeException(String.valueOf(i));
    }

    public static PathDataNode[] parsePathData(String str) {
        // PathParser turns path-data text into nodes; a null string yields null.
        return PathParser.createNodesFromPathData(str);
    }

    public static PathDataNode[] deepCopyPathData(PathDataNode[] pathNodeArr) {
        // Returns new node objects with copied parameters, so edits to the copy leave the source
        // untouched; null yields null.
        return PathParser.deepCopyNodes(pathNodeArr);
    }

    public static void setupPaddingInsets(ViewGroup viewGroup, ViewUtils.OnApplyWindowInsetsListener insetsListener) {
        // Captures the padding as it is at setup time and hands it to the insets listener; an
        // unattached view has insets requested once it is attached.
        ViewUtils.doOnApplyWindowInsets(viewGroup, insetsListener);
    }

    public static float dpToPx(Context context, int i) {
        // Scales i by the display density: at density 2.0, 8 dp gives 16.0 px. The result is a
        // float and is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) i, context.getResources().getDisplayMetrics());
    }

    /**
     * Target weight is 400, or 700 for BOLD. Score is twice the distance between a font's weight
     * and the target, plus 1 when its italic flag differs from ITALIC's. For BOLD|ITALIC, weight
     * 700 upright scores 1, while weight 600 italic scores 200. Ties keep the earlier entry; an
     * empty array gives null.
     */
    public static FontsContractCompat.FontInfo findBestFontMatch(int style, FontsContractCompat.FontInfo[] fonts) {
        int weight = 400;
        if ((style & Typeface.BOLD) != 0) {
            weight = 700;
        }
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontsContractCompat.FontInfo bestFont = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontsContractCompat.FontInfo font : fonts) {
            int score = (Math.abs(font.getWeight() - weight) * 2) + (font.isItalic() == italic ? 0 : 1);
            if (bestFont == null || bestScore > score) {
                bestFont = font;
                bestScore = score;
            }
        }
        return bestFont;
    }

    public static int getColorCompat(Context context, int i) {
        // From API 23, Context.getColor resolves theme-dependent colors. Older releases fall back
        // to Resources.getColor, which ignores the theme.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(i);
        }
        return context.getResources().getColor(i);
    }

    /**
     * A null object yields a BuyItemInfo with its default fields. Missing keys give 0, 0.0 or an
     * empty string, except total_sell_price: it is read without a fallback, so it becomes NaN when
     * absent.
     */
    public static BuyItemInfo parseShopInfo(JSONObject jSONObject) throws JSONException {
        BuyItemInfo buyItemInfo = new BuyItemInfo();
        if (jSONObject != null) {
            jSONObject.optLong("shop_id", 0L);
            jSONObject.optInt("total_co_pur_count", 0);
            buyItemInfo.awardPrice = jSONObject.optDouble("award_price", 0.0d);
            buyItemInfo.totalCoPurPrice = jSONObject.optDouble("total_co_pur_price", 0.0d);
            buyItemInfo.description = jSONObject.optString("description");
            buyItemInfo.shopIcon = jSONObject.optString("shop_icon");
            buyItemInfo.totalSellPrice = jSONObject.optDouble("total_sell_price");
            buyItemInfo.remainCount = jSONObject.optInt("remain_count");
            buyItemInfo.unitPrice = jSONObject.optDouble("unit_price", 0.0d);
            buyItemInfo.shopName = jSONObject.optString("shop_name");
            buyItemInfo.state = jSONObject.optInt("state");
            buyItemInfo.orderId = jSONObject.optInt("order_id");
            jSONObject.optLong("send_award_time", 0L);
            buyItemInfo.createTime = jSONObject.optLong("create_time", 0L);
            jSONObject.optLong("end_time", 0L);
            jSONObject.optDouble("net_award_price", 0.0d);
            buyItemInfo.id = jSONObject.optLong("id", 0L);
            jSONObject.optInt("withdrawed_cash_people", 0);
            buyItemInfo.withdrawCashCode = jSONObject.optString("withdraw_cash_code");
            buyItemInfo.withdrawCashPrice = jSONObject.optDouble("withdraw_cash_price", 0.0d);
            buyItemInfo.buyCount = jSONObject.optInt("buy_count", 0);
            buyItemInfo.orderState = jSONObject.optInt("order_state", 0);
            buyItemInfo.shopWeixin = jSONObject.optString("shop_weixin");
            // lotteryTickets is replaced by a new list only when the key holds an array; otherwise
            // it keeps BuyItemInfo's own initial value. getString may throw JSONException, which
            // the method declares.
            JSONArray optJSONArray = jSONObject.optJSONArray("lottery_ticket");
            if (optJSONArray != null) {
                buyItemInfo.lotteryTickets = new ArrayList();
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    if (buyItemInfo.lotteryTickets != null) {
                        buyItemInfo.lotteryTickets.add(optJSONArray.getString(i));
                    }
                }
            }
        }
        return buyItemInfo;
    }

    /**
     * Only six codes map to a mode. Any other code, such as 7 or -1, returns the caller's fallback
     * unchanged, even when that fallback is null.
     */
    public static PorterDuff.Mode parseTintMode(int i, PorterDuff.Mode mode) {
        if (i == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (i == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (i == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        switch (i) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return mode;
        }
    }

    /**
     * Accepts the five body-carrying methods plus OPTIONS, DELETE, PROPFIND, MKCOL and LOCK,
     * matched case-sensitively. GET, HEAD and lowercase names return false, and a null method
     * throws NullPointerException.
     */
    public static boolean isValidHttpMethod(String method) {
        return hasRequestBody(method) || method.equals("OPTIONS") || method.equals("DELETE") || method.equals(
                "PROPFIND") || method.equals("MKCOL") || method.equals("LOCK");
    }

    public static void requestPermissionsCompat(int i, FragmentActivity fragmentActivity, String[] strArr) {
        // The activity validates the request code first; before API 23 the results are posted
        // to the main thread instead of asking.
        ActivityCompat.requestPermissions(fragmentActivity, strArr, i);
    }

    /**
     * Exact, case-sensitive match against five method names, so post returns false.
     * isValidHttpMethod runs this as its first check.
     */
    public static boolean hasRequestBody(String method) {
        return method.equals("POST") || method.equals("PUT") || method.equals(
                "PATCH") || method.equals("PROPPATCH") || method.equals("REPORT");
    }
}
