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

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for themes, paths, fonts, permissions and JSON, plus an abstract set of typeface
 * callbacks that subclasses implement.
 */
public abstract class CommonUtils {
    public static final s8 PARSER = new s8((byte) 2);
    public static final cn0 FACTORY = new cn0((byte) 13);
    public static final int DEFAULT = 0;

    public CommonUtils() {
        new ConcurrentHashMap<>();
    }

    public CommonUtils(int i) {
    }

    /**
     * Returns null when the theme cannot resolve the attribute; passing true follows references to
     * their final value.
     */
    public static TypedValue resolveThemeAttr(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public void onFontRetrievalFailed(int i) {
    }

    /**
     * Posting to the main looper runs the failure callback on the main thread, whatever thread
     * reports the failure.
     */
    public void notifyFontRetrievalFailed(int reason) {
        new Handler(Looper.getMainLooper()).post(new FontRetrievalFailedRunnable(this, reason));
    }

    public void notifyTypefaceReady(Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new MainThreadHandler(this, typeface, (byte) 12, false));
    }

    /**
     * The resource is copied to a cache file because Typeface.createFromFile needs a path. The
     * file is deleted on every exit. Returns null when there is no cache file, the copy fails, or
     * a RuntimeException occurs; other throwables are rethrown after the delete.
     */
    public Typeface getFontFromResources(Context context, Resources resources, int id, String filename, int i) {
        File cacheFile = TypeUtils.getCacheFile(context);
        if (cacheFile == null) {
            return null;
        }
        Typeface createFromFile = null;
        try {
            if (TypeUtils.copyResourceToFile(cacheFile, resources, id)) {
                createFromFile = Typeface.createFromFile(cacheFile.getPath());
            }
        } catch (RuntimeException e) {
            cacheFile.delete();
            return null;
        } catch (Throwable th) {
            cacheFile.delete();
            throw th;
        }
        cacheFile.delete();
        return createFromFile;
    }

    public abstract Typeface createFromFontInfo(Context context, tv[] fontInfoArr, int i);

    public abstract Typeface createFromFamily(Context context, ov family, Resources resources, int i);

    public abstract void onTypefaceStyleRetrieved(Typeface typeface, boolean z);

    public abstract void onTypefaceRetrieved(Typeface typeface);

    /**
     * Returns the resolved data or throws IllegalArgumentException. The message names the
     * requesting component and the attribute's resource name.
     */
    public static int resolveThemeAttrOrThrow(Context context, int i, String str) {
        TypedValue resolveThemeAttr = resolveThemeAttr(context, i);
        if (resolveThemeAttr != null) {
            return resolveThemeAttr.data;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{str, context.getResources().getResourceName(i)}));
    }

    public static int resolveViewThemeAttr(View view, int i) {
        return resolveThemeAttrOrThrow(view.getContext(), i, view.getClass().getCanonicalName());
    }

    /**
     * Builds a message such as "java.lang.Integer cannot be cast to java.lang.String"; a null
     * object is reported as "null".
     */
    public static void throwClassCast(Object obj, String str) {
        String message = ConcatHelper.concat(obj == null ? "null" : obj.getClass().getName(), " cannot be cast to ", str);
        ClassCastException classCastException = new ClassCastException(message);
        StackTraceUtils.trimStackTrace(classCastException, CommonUtils.class.getName());
        throw classCastException;
    }

    /**
     * A missing key reads as -1, so a null bundle matches one without PAGE and PAGE_SIZE, or with
     * both set to -1. Two nulls return true at the identity check.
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
     * Appends "Name{hexIdentity" with no closing brace. Anonymous classes have an empty simple
     * name, so the text after the last '.' is used instead, e.g. "a.b.Foo$1" gives "Foo$1".
     */
    public static void appendObjectIdentity(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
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

    /**
     * Nodes must match pairwise in command letter and parameter count; parameter values may
     * differ. Any null array gives false.
     */
    public static boolean canMorph(PathNode[] parsePathData1, PathNode[] parsePathData2) {
        if (parsePathData1 == null || parsePathData2 == null || parsePathData1.length != parsePathData2.length) {
            return false;
        }
        for (int i = 0; i < parsePathData1.length; i++) {
            if (parsePathData1[i].type != parsePathData2[i].type || parsePathData1[i].params.length != parsePathData2[i].params.length) {
                return false;
            }
        }
        return true;
    }

    public static int checkSelfPermission(Context context, String permission) {
        if (permission != null) {
            // Checks the permission for this process's own pid and uid.
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }
        Failures.illegalArgument("permission is null");
        return 0;
    }

    /**
     * With no primary throwable, a close failure propagates. Otherwise it is attached to th as
     * suppressed and not thrown, unless it is th itself. Below SDK 19 a reflective method is used,
     * and the close failure is dropped when that method is null. A null sdkInt takes the direct
     * addSuppressed path.
     */
    public static final void closeAndAddSuppressed(com.efs.sdk.memleaksdk.monitor.internal.k5 closeable, Throwable th)
            throws IOException, IllegalAccessException, InvocationTargetException {
        if (closeable == null) {
            return;
        }
        if (th == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable th2) {
            if (!(th == th2)) {
                Integer num = VersionInfo.sdkInt;
                if (num != null && num.intValue() < 19) {
                    Method method = ReflectionHelper.addSuppressedMethod;
                    if (method != null) {
                        method.invoke(th, new Object[]{th2});
                    }
                } else {
                    th.addSuppressed(th2);
                }
            }
        }
    }

    /**
     * Returns a new array of length i, truncated or zero-padded. For example, [1,2,3] with 5 gives
     * [1,2,3,0,0], and with 2 gives [1,2]. A negative i goes to Failures.negativeSize.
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
        Failures.negativeSize();
        return null;
    }

    /**
     * Splits a path string at command letters. Each segment becomes a node holding the letter and
     * its numbers. A null input gives null.
     */
    public static PathNode[] parsePathData(String str) {
        if (str == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // Starting at 1 keeps the first character, normally a command letter, inside the first
        // segment.
        int i = 1;
        int i2 = 0;
        for (; i < str.length(); i++) {
            // Advance to the next command letter; exponent markers are not commands
            for (; i < str.length(); i++) {
                char charAt = str.charAt(i);
                // (c-'Z')*(c-'A') <= 0 holds exactly when 'A' <= c <= 'Z'; the second product does
                // the same for lower case.
                if (((charAt - 'Z') * (charAt - 'A') <= 0 || (charAt - 'z') * (charAt - 'a') <= 0) && charAt != 'e' && charAt != 'E') {
                    break;
                }
            }
            String trim = str.substring(i2, i).trim();
            if (trim.length() > 0) {
                float[] fArr;
                // z/Z close the path and carry no numbers.
                if (trim.charAt(0) != 'z' && trim.charAt(0) != 'Z') {
                    try {
                        // A segment cannot hold more numbers than characters, so this size is an
                        // upper bound. copyFloats trims it to count.
                        float[] values = new float[trim.length()];
                        int length = trim.length();
                        // Index 0 is the command letter.
                        int start = 1;
                        int count = 0;
                        while (start < length) {
                            int end = start;
                            boolean exponential = false;
                            boolean secondDot = false;
                            boolean foundSeparator = false;
                            boolean endsWithNegOrDot = false;
                            for (; end < trim.length(); end++) {
                                char charAt2 = trim.charAt(end);
                                if (charAt2 != ' ') {
                                    if (charAt2 != 'E' && charAt2 != 'e') {
                                        switch (charAt2) {
                                            case ',':
                                                exponential = false;
                                                foundSeparator = true;
                                                break;
                                            case '-':
                                                // A '-' that is not first in the token and does not
                                                // follow an exponent starts a new number: "10-5"
                                                // gives 10 and -5, while "1e-5" stays one number.
                                                if (end != start && !exponential) {
                                                    exponential = false;
                                                    foundSeparator = true;
                                                    endsWithNegOrDot = true;
                                                    break;
                                                }
                                                exponential = false;
                                                break;
                                            case '.':
                                                // A second '.' starts a new number: "0.5.5" gives
                                                // 0.5 and 0.5.
                                                if (!secondDot) {
                                                    exponential = false;
                                                    secondDot = true;
                                                    break;
                                                }
                                                exponential = false;
                                                foundSeparator = true;
                                                endsWithNegOrDot = true;
                                                break;
                                            default:
                                                exponential = false;
                                                break;
                                        }
                                    } else {
                                        exponential = true;
                                    }
                                } else {
                                    exponential = false;
                                    foundSeparator = true;
                                }
                                if (foundSeparator) {
                                    break;
                                }
                            }
                            if (start < end) {
                                values[count] = Float.parseFloat(trim.substring(start, end));
                                count++;
                            }
                            // A '-' or '.' separator belongs to the next number, so the scan
                            // restarts on it; a space or comma is skipped.
                            start = endsWithNegOrDot ? end : end + 1;
                        }
                        fArr = copyFloats(values, count);
                    } catch (NumberFormatException e) {
                        // A malformed number reports the segment through Failures.runtimeError and
                        // yields null.
                        Failures.runtimeError(ConcatHelper.concat("error in parsing \"", trim, "\""), e);
                        return null;
                    }
                } else {
                    fArr = new float[0];
                }
                PathNode pathNode = new PathNode();
                pathNode.type = trim.charAt(0);
                pathNode.params = fArr;
                arrayList.add(pathNode);
            }
            i2 = i;
        }
        // A one-character final segment, such as a closing "Z", is never emitted inside the loop,
        // so it is added here with no numbers.
        if (i - i2 == 1 && i2 < str.length()) {
            PathNode pathNode2 = new PathNode();
            pathNode2.type = str.charAt(i2);
            pathNode2.params = new float[0];
            arrayList.add(pathNode2);
        }
        return (PathNode[]) arrayList.toArray(new PathNode[arrayList.size()]);
    }

    /**
     * Every params array is copied, so editing the copy leaves the source untouched. A null input
     * gives null.
     */
    public static PathNode[] deepCopyPathData(PathNode[] pathNodeArr) {
        if (pathNodeArr == null) {
            return null;
        }
        PathNode[] pathNodeArr2 = new PathNode[pathNodeArr.length];
        for (int i = 0; i < pathNodeArr.length; i++) {
            PathNode pathNode = new PathNode();
            pathNode.type = pathNodeArr[i].type;
            float[] fArr = pathNodeArr[i].params;
            pathNode.params = copyFloats(fArr, fArr.length);
            pathNodeArr2[i] = pathNode;
        }
        return pathNodeArr2;
    }

    public static void setupPaddingInsets(ViewGroup viewGroup, InsetsListener insetsListener) {
        WeakHashMap weakHashMap = rg1.a;
        // Captures the padding as it is at setup time and hands it to the insets listener.
        IntRect intRect = new IntRect();
        intRect.left = viewGroup.getPaddingStart();
        intRect.top = viewGroup.getPaddingTop();
        intRect.right = viewGroup.getPaddingEnd();
        intRect.bottom = viewGroup.getPaddingBottom();
        rg1.l(viewGroup, new ApplyInsetsListener(insetsListener, intRect, (byte) 18));
        // An attached view can have insets requested now; otherwise the request is left to an
        // attach-state listener.
        if (viewGroup.isAttachedToWindow()) {
            viewGroup.requestApplyInsets();
        } else {
            viewGroup.addOnAttachStateChangeListener(new AttachInsetsListener());
        }
    }

    public static float dpToPx(Context context, int i) {
        // Unit 1 is COMPLEX_UNIT_DIP. For example, 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(1, (float) i, context.getResources().getDisplayMetrics());
    }

    /**
     * Target is 400, or 700 when bit 1 is set. Score is twice the distance between c and the
     * target, plus 1 when d differs from bit 2. For target 700 with bit 2 set, c=700 and d=false
     * scores 1, while c=600 and d=true scores 200. Ties keep the earlier entry; an empty array
     * gives null.
     */
    public static tv findBestFontMatch(int i, tv[] fontInfoArr) {
        int i2 = 400;
        if ((i & 1) != 0) {
            i2 = 700;
        }
        boolean z = (i & 2) != 0;
        tv fontInfo = null;
        int i3 = Integer.MAX_VALUE;
        for (tv fontInfo2 : fontInfoArr) {
            int abs = (Math.abs(fontInfo2.c - i2) * 2) + (fontInfo2.d == z ? 0 : 1);
            if (fontInfo == null || i3 > abs) {
                fontInfo = fontInfo2;
                i3 = abs;
            }
        }
        return fontInfo;
    }

    public static int getColorCompat(Context context, int i) {
        // From API 23, Context.getColor applies the context's theme; older releases use the
        // Resources lookup.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(i);
        }
        return context.getResources().getColor(i);
    }

    /**
     * A null object yields a default BuyItemInfo. Missing strings read as "", optDouble without a
     * fallback reads as NaN, and lotteryTickets stays unset when the array is absent.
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
     * Maps integer codes 3, 5, 9, 14, 15 and 16 to blend modes; any other code returns the given
     * default.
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
     * True for the methods hasRequestBody accepts plus OPTIONS, DELETE, PROPFIND, MKCOL and LOCK.
     * GET and HEAD give false. The match is exact and case-sensitive, and null throws
     * NullPointerException.
     */
    public static boolean isValidHttpMethod(String str) {
        return hasRequestBody(str) || str.equals("OPTIONS") || str.equals("DELETE") || str.equals(
                "PROPFIND") || str.equals("MKCOL") || str.equals("LOCK");
    }

    public static void requestPermissionsCompat(int i, FragmentActivity fragmentActivity, String[] strArr) {
        // From API 23 the request code is validated before the request is made. Older releases
        // post the work to the main thread instead.
        if (Build.VERSION.SDK_INT >= 23) {
            fragmentActivity.validateRequestPermissionsRequestCode(i);
            ApiCompat.requestActivityPermissions(i, fragmentActivity, strArr);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new PermissionRequestRunnable(i, fragmentActivity, strArr));
    }

    /**
     * Exact, case-sensitive match; null throws NullPointerException.
     */
    public static boolean hasRequestBody(String str) {
        return str.equals("POST") || str.equals("PUT") || str.equals(
                "PATCH") || str.equals("PROPPATCH") || str.equals("REPORT");
    }
}
