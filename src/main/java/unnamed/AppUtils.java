/*
 * Static helpers for an Android lottery app, with no shared state of their own beyond the classes
 * they reach. They check network and installed-app status, open other apps, web pages and fragment
 * screens, and build URLs and query strings. They show toasts and turn raw pick strings into the
 * app's multi-line ticket text. The toast helpers all end in showToast on the main thread, either
 * directly or through a task posted to the main looper. From API level N, the two overlay toasts
 * keep their window setup in static holder fields that are filled once on first use.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.activity.CommonFeedBackWebViewActivity;
import com.pelmebex.activity.WebViewActivity;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.view.LoadingDialog;
import com.pelmebex.login.UserManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class AppUtils {

    /**
     * Reads the connectivity service from the application singleton, so callers need no Context.
     * It returns true only when an active network exists and reports itself available.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) DoubleBallApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asking for the package info is the whole test: an unknown package throws, and any exception
     * is logged and turned into false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager manager = context.getPackageManager();
            manager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Walks the full list of installed packages and compares each name exactly. Unlike
     * isPackageInstalled, it does no per-package lookup.
     */
    public static boolean isQqInstalled(Context context) {
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the window style attributes through the internal styleable class and calls
     * ActivityInfo's hidden isTranslucentOrFloating, both by reflection. Any failure, such as a
     * missing class, field or method, is logged and leaves the result false. The finally block
     * recycles the TypedArray even when the invoke throws.
     */
    public static boolean isWindowTranslucent(final ActivityBase activity) {
        boolean isTranslucent = false;
        TypedArray typedArray = null;
        try {
            Class<?> styleable = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleable.getField("Window");
            int[] windowAttr = (int[]) windowField.get(null);
            typedArray = activity.obtainStyledAttributes(windowAttr);
            Method isTranslucentOrFloatingMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", new Class[]{
                    TypedArray.class});
            isTranslucentOrFloatingMethod.setAccessible(true);
            Object translucent = isTranslucentOrFloatingMethod.invoke(null, typedArray);
            isTranslucent = (Boolean) translucent;
            isTranslucentOrFloatingMethod.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        return isTranslucent;
    }

    /**
     * Checks only the type of the active network, so it returns false when there is no active
     * network at all. It does not check whether that network is available.
     */
    public static boolean isWifiConnected(ContextWrapper context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean isWifi = networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        return isWifi;
    }

    /**
     * When the package is missing, getLaunchIntentForPackage returns null and putExtra throws. The
     * catch turns that into the "cannot open" toast instead of a crash.
     */
    public static void openWeixin(Context context) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            context.startActivity(intent);
        } catch (Exception e) {
            showToastSafe(ResourceUtils.getString(R.string.no_open_weixin), context);
        }
    }


    /**
     * Blocking read of the whole response body into a String, decoded with the platform default
     * charset. It must not run on the main thread. The stream is closed in finally even when
     * reading throws.
     */
    public static String readUrlToString(String url) throws IOException {
        if (ViewUtils2.debugLogEnabled) {
            LogUtil.debug("network");
        }

        URL u = new URL(url);
        int DEFAULT_BUFFER_SIZE = kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE;
        Charset encoding = Charset.defaultCharset();
        InputStream in = u.openStream();
        try {
            StringBuilderWriter output = new StringBuilderWriter();
            int size = kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE;
            if (encoding == null) {
                encoding = Charset.defaultCharset();
            }
            InputStreamReader input = new InputStreamReader(in, encoding);

            // Characters are copied in 4096-char chunks until read returns -1 at end of stream.
            char[] buffer = new char[4096];
            int n = 0;
            while (-1 != (n = input.read(buffer))) {
                output.write(buffer, 0, n);
            }
            return output.builder.toString();
        } finally {
            in.close();
        }
    }


    /**
     * Shows a loading dialog, then runs the url through MultiTypeCallback inside an Rx chain. The
     * work is subscribed on SchedulerHolder's scheduler and delivered on the io scheduler to
     * SaveImageConsumer, which receives the dialog and mode 0. The method returns at once, without
     * waiting for the result.
     */
    public static void saveWithLoadingDialog(final Context context, final String url) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, R.style.load_dialog_style);
        loadingDialog.setDescription(0, "正在保存中...");
        loadingDialog.show();
        Observable.just(url).map(new MultiTypeCallback(context)).
                observeOn(Schedulers.io()).subscribeOn(SchedulerHolder.getScheduler()).
                subscribeWith(new CallbackObserver(new SaveImageConsumer(context, loadingDialog, (byte) 0), CommonUtils.FACTORY));

    }


    /**
     * Same chain as saveWithLoadingDialog, except the url is mapped by MultiTypeHandler2 with mode
     * 7. The consumer gets mode 1.
     */
    public static void saveRecordWithLoadingDialog(final Context context, final String url) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, R.style.load_dialog_style);
        loadingDialog.setDescription(0, "正在保存中...");
        loadingDialog.show();

        Observable.just(url).map(new MultiTypeHandler2(context, (byte) 7))
                .observeOn(Schedulers.io()).subscribeOn(SchedulerHolder.getScheduler()).
                subscribeWith(new CallbackObserver(new SaveImageConsumer(context, loadingDialog, (byte) 1), CommonUtils.FACTORY));
    }

    /**
     * Splits on ';', keeping each distinct non-empty piece. For example, "a;;b;a" yields {a, b}.
     * The outer loop always returns after the first full pass.
     */
    public static HashSet splitToSet(String text) {
        StringTokenizer stringTokenizer = new StringTokenizer(text, ";");
        HashSet hashSet = new HashSet(stringTokenizer.countTokens());
        while (true) {
            while (stringTokenizer.hasMoreElements()) {
                String str = stringTokenizer.nextToken();
                if (!TextUtils.isEmpty(str)) {
                    hashSet.add(str);
                }
            }
            return hashSet;
        }
    }


    /**
     * A missing id is silently ignored, so callers can share one listener across layouts that lack
     * some views.
     */
    public static void setClickListener(View parentView, int id, View.OnClickListener listener) {
        View view = parentView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }

    }

    /**
     * Does nothing when the parent or listener is null or no ids are given. Ids that find no view
     * are skipped.
     */
    public static void setClickListeners(View parentView, View.OnClickListener listener, int... ids) {
        if (parentView != null && listener != null && ids.length > 0) {
            int i;
            int length = ids.length;
            for (i = 0; i < length; i++) {
                View view = parentView.findViewById(ids[i]);
                if (view != null) {
                    view.setOnClickListener(listener);
                }
            }

        }
    }

    /**
     * Only an Activity or a View parent is searched; any other object is ignored. The id must
     * resolve to a TextView, because a missing view makes setText throw.
     */
    public static void setTextById(int textViewId, String msg, Object parent) {
        if (parent instanceof Activity) {
            TextView textView = (TextView) ((Activity) parent).findViewById(textViewId);
            textView.setText(msg);
        } else if (parent instanceof View) {
            TextView textView = (TextView) ((View) parent).findViewById(textViewId);
            textView.setText(msg);

        }
    }

    /**
     * A null or empty text leaves the view's current text untouched. The argument must be a
     * TextView or null for the cast to succeed.
     */
    public static void setTextView(Object tv, String text) {
        TextView view = (TextView) tv;
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    public static void setVisibility(View v, int visibility) {
        if (v != null) {
            v.setVisibility(visibility);
        }

    }

    /**
     * Skips quietly when the parent is null or has no child with that id.
     */
    public static void setChildVisibility(View parent, int childId, int visibility) {
        View child;
        if (parent != null && (child = parent.findViewById(childId)) != null) {
            child.setVisibility(visibility);
        }
    }

    /**
     * Inflates the centered toast layout and shows it with the given duration, at the given
     * gravity and a fixed 200 px y offset. If anything throws, it falls back to a plain system
     * toast with the same text and duration, without the custom gravity.
     */
    public static void showToast(Context context, String content, int pos, int gravity) {
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.toast_center, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_toast_text);
            textView.setText(content);
            Toast toast = new Toast(context.getApplicationContext());
            toast.setView(view);
            toast.setDuration(pos);
            toast.setGravity(gravity, 0, 200);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, content, pos).show();

        }
    }

    /**
     * Copies the tip to the clipboard before building the toast, so the copy happens on every
     * Android version.
     */
    public static void showNamedToast(Context context, String name, String tip) {
        if (context == null) {
            return;
        }
        copyToClipboard(context, tip);
        View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_toast_name);
        textView.setText(name);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.setGravity(Gravity.TOP | Gravity.RIGHT, 20, dpToPx(context, 50));
        // From N upward, the built toast is never shown. Instead the view and WindowManager
        // parameters in ToastHolder are set up once, on the first call while either holder field
        // is null, and later calls reuse them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (ToastHolder.windowManager == null || ToastHolder.view == null) {
                // The vertical offset scales with screen height against a 1280 px base. For
                // example, 1920 px gives 1920*110/1280 = 165. The cast requires the context to be
                // an Activity.
                ToastHolder.yOffset = (getScreenHeight((Activity) context) * 110) / 1280;
                ToastHolder.gravity = Gravity.TOP | Gravity.RIGHT;
                ToastHolder.view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_toast, null);
                TextView nameView = (TextView) ToastHolder.view.findViewById(R.id.tv_toast_name);
                ToastHolder.layoutParams.height = -2;
                ToastHolder.layoutParams.width = -2;
                ToastHolder.layoutParams.format = -3;
                ToastHolder.layoutParams.type = 2005;
                ToastHolder.layoutParams.setTitle("Toast");
                ToastHolder.layoutParams.flags = 152;
                ToastHolder.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                ToastHolder.layoutParams.gravity = Gravity.getAbsoluteGravity(ToastHolder.gravity, ToastHolder.view.getContext().getResources().getConfiguration().getLayoutDirection());
                // When all the masked gravity bits are set, the window gets a weight of 1 on that
                // axis. The vertical test works the same way with its own mask.
                if ((ToastHolder.layoutParams.gravity & 7) == 7) {
                    ToastHolder.layoutParams.horizontalWeight = 1.0f;
                }
                WindowManager.LayoutParams layoutParams = ToastHolder.layoutParams;
                if ((ToastHolder.layoutParams.gravity & 112) == 112) {
                    layoutParams.verticalWeight = 1.0f;
                }
                ToastHolder.layoutParams.x = 0;
                ToastHolder.layoutParams.y = ToastHolder.yOffset;
                ToastHolder.layoutParams.packageName = context.getPackageName();
            }
            Handler handler = ToastHolder.handler;
            // Removing the pending cleanup first means a new call restarts the 3500 ms countdown
            // instead of letting an earlier one cut the new text short.
            ToastHolder.handler.removeCallbacks(ToastHolder.cleanup);
            handler.post(new BackgroundTask(name, (byte) 3));
            handler.postDelayed(ToastHolder.cleanup, 3500L);
            return;
        }
        toast.show();

    }

    /**
     * Packs the arguments into string extras, with maxIssue converted to text under "master_id"
     * and termNo under "reason". It then hands a spec for the prediction detail fragment to
     * UserManager.ensureLogin instead of opening it directly.
     */
    public static void openLotteryFragment(Context context, String lotteryKey, String termNo, int maxIssue, String predictNo) {
        Bundle bundle = new Bundle();
        bundle.putString("master_id", maxIssue + "");
        bundle.putString("lottery_key", lotteryKey);
        bundle.putString("reason", termNo);
        bundle.putString("predict_id", predictNo);
        UserManager userManager = UserManager.getInstance();
        FragmentSpec spec = new FragmentSpec(ExpertPredictionDetailFragment.class.getName(), null);
        spec.putExtras(bundle);
        userManager.ensureLogin(context, spec);

    }

    /**
     * The page URL is built from a relative path by UrlBuilder. Both boolean extras are set for
     * the WebViewActivity to read.
     */
    public static void openTaocanWebView(FragmentActivity fragment) {
        Intent intent = new Intent(fragment, WebViewActivity.class);
        intent.putExtra("url", UrlBuilder.build("html/mytaocan"));
        intent.putExtra("NEED_SSID", true);
        intent.putExtra("NEED_APPFLAG", true);
        fragment.startActivity(intent);
    }

    /**
     * Checks the install first so that the clipboard is only changed when the app can actually be
     * opened. Otherwise only the "cannot open" toast is shown.
     */
    public static void copyAndOpenWeixin(Context context, String tip) {
        if (isPackageInstalled(context, "com.tencent.mm")) {
            copyToClipboard(context, tip);
            PackageManager manager = context.getPackageManager();
            Intent intent = manager.getLaunchIntentForPackage("com.tencent.mm");
            context.startActivity(intent);
            return;
        }
        showToastSafe(ResourceUtils.getString(R.string.no_open_weixin), context);
    }

    /**
     * Opens the JS bridge web fragment inside HostActivity with its header hidden. The relative
     * url is expanded by UrlBuilder before it is stored in the spec.
     */
    public static void openWebFragment(FragmentActivity activity, String url) {
        FragmentSpec fragmentSpec = new FragmentSpec(JsBridgeWebViewFragment.class.getName(), null);
        fragmentSpec.putString("url", UrlBuilder.build(url));
        fragmentSpec.showHeader = false;
        fragmentSpec.putBoolean("ksenfp_c0032_", true);
        fragmentSpec.putBoolean("KUWTAST_c0032_", true);
        HostActivity.startFragmentSpec(activity, fragmentSpec);
    }

    /**
     * The url is passed through unchanged, and sharing is turned off.
     */
    public static void openFeedBackWebView(Context context, String url) {
        Intent intent = new Intent(context, CommonFeedBackWebViewActivity.class);

        intent.putExtra("url", url);
        intent.putExtra("key_share", false);
        if (!TextUtils.isEmpty("")) {
            intent.putExtra("key_title", "");
        }
        if (!TextUtils.isEmpty("")) {
            intent.putExtra("key_name", "");
        }
        // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK, so
        // the flag is added only in that case.
        if (context instanceof DoubleBallApplication) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * A null context or a zero resource id shows nothing.
     */
    public static void showToastFromResource(Context context, int resId) {
        if (context != null && resId != 0) {
            showToastSafe(context.getString(resId), context);
        }
    }

    /**
     * Callable from any thread: off the main looper, the message is posted as a ContextTask with
     * mode 0. On the main thread, showToast runs directly with duration 0 and gravity 81.
     */
    public static void showToastSafe(String message, Context context) {
        if (context == null) {
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ContextTask(message, context, (byte) 0));
        } else {
            showToast(context, message, 0, 81);
        }

    }

    /**
     * Long-duration twin of showToastSafe: it posts a ContextTask with mode 1 off the main thread,
     * or calls showToast with duration 1.
     */
    public static void showLongToastSafe(Context context, String message) {
        if (context == null) {
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ContextTask(message, context, (byte) 1));
        } else {
            showToast(context, message, 1, 81);
        }
    }

    /**
     * Appends the parameters sorted by key, because a non-sorted map is copied into a TreeMap and
     * a TreeMap is used as given. Values are URL-encoded as UTF-8, while keys are not encoded. A
     * null or empty map returns the url unchanged.
     */
    public static final String buildUrlWithParams(String url, Map<String, String> inParams) {
        if (inParams != null && inParams.size() != 0) {
            TreeMap<String, String> params;
            if (inParams instanceof TreeMap) {
                params = (TreeMap<String, String>) inParams;
            } else {
                params = new TreeMap<String, String>(inParams);
            }
            StringBuilder sb = new StringBuilder(url);
            // If the url already holds the searched character, parameters are joined with '&' to
            // an existing query. Otherwise '?' starts a new one.
            if (url.indexOf(63) == -1) {
                sb.append('?');
            } else {
                sb.append('&');
            }

            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                // A null value, or an encoding failure, leaves an empty value. The result is
                // "key=" rather than a skipped key.
                String encoded = "";
                if (value != null) {
                    try {
                        encoded = URLEncoder.encode(value, "utf8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                sb.append(key).append('=').append(encoded).append('&');
            }

            // Drops the trailing '&' left after the last pair. For example, "a" with {b:"2",
            // a:"1"} becomes "a?a=1&b=2".
            sb.setLength(sb.length() - 1);
            url = sb.toString();
        }
        return url;
    }


    /**
     * Thread-safe like showToastSafe, but the pos argument is used as the toast duration. Gravity
     * 49 is passed to showToast.
     */
    public static void showToastAtPosition(Context context, int pos, String text) {
        if (context == null) {
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new PositionToastTask(context, pos, text));
        } else {
            showToast(context, text, pos, 49);
        }

    }

    /**
     * Joins each element's toString with ", ", then trims the final separator, so [1, 2] gives "1,
     * 2".
     */
    public static String joinToString(Object[] array) {
        StringBuilder sb = new StringBuilder();
        for (Object s : array) {
            sb.append(s.toString()).append(", ");
        }
        sb.setLength(sb.length() - 2);
        return sb.toString();

    }

    /**
     * A non-positive timeout falls back to 6 seconds, which is 6000 ms below. The context must be
     * an Activity, because the y offset is computed from screen height.
     */
    public static void showTimedTopToast(Context context, int timeoutInSeconds, String text) {
        if (context == null) {
            return;
        }
        if (timeoutInSeconds <= 0) {
            timeoutInSeconds = 6;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.toast_top_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.toast_text);
        textView.setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        int delayInMilliseconds = timeoutInSeconds * 1000;
        toast.setDuration(delayInMilliseconds);
        Activity activity = (Activity) context;
        // The offset scales with screen height against a 1280 px base. For example, 1920 px gives
        // 1920*130/1280 = 195.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (getScreenHeight(activity) * 130) / 1280);
        final Timer timer = new Timer();
        // From N upward, the prepared toast is not used. The overlay setup in FloatingWindowState
        // is filled once and reused, and the timer created above is cancelled unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (FloatingWindowState.windowManager == null || FloatingWindowState.overlayView == null) {
                FloatingWindowState.overlayCount = (getScreenHeight(activity) * 130) / 1280;
                FloatingWindowState.overlayMode = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                FloatingWindowState.overlayView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_top_layout, null);
                TextView overlayText = (TextView) FloatingWindowState.overlayView.findViewById(R.id.toast_text);
                FloatingWindowState.layoutParams.height = -2;
                FloatingWindowState.layoutParams.width = -2;
                FloatingWindowState.layoutParams.format = -3;
                FloatingWindowState.layoutParams.type = 2005;
                FloatingWindowState.layoutParams.setTitle("Toast");
                FloatingWindowState.layoutParams.flags = 152;
                FloatingWindowState.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                FloatingWindowState.layoutParams.gravity = Gravity.getAbsoluteGravity(FloatingWindowState.overlayMode, FloatingWindowState.overlayView.getContext().getResources().getConfiguration().getLayoutDirection());
                if ((FloatingWindowState.layoutParams.gravity & 7) == 7) {
                    FloatingWindowState.layoutParams.horizontalWeight = 1.0f;
                }
                WindowManager.LayoutParams layoutParams = FloatingWindowState.layoutParams;
                if ((FloatingWindowState.layoutParams.gravity & 112) == 112) {
                    layoutParams.verticalWeight = 1.0f;
                }
                FloatingWindowState.layoutParams.x = 0;
                FloatingWindowState.layoutParams.y = FloatingWindowState.overlayCount;
                FloatingWindowState.layoutParams.packageName = context.getPackageName();
            }
            Handler handler = FloatingWindowState.handler;
            // Cancels any pending overlay dispatch before posting the new text, so the latest call
            // sets the delay. For example, 6 seconds gives a 6000 ms delay.
            handler.removeCallbacks(FloatingWindowState.overlayDispatcher);
            handler.post(new BackgroundTask(text, (byte) 4));
            handler.postDelayed(FloatingWindowState.overlayDispatcher, delayInMilliseconds);
            timer.cancel();
            return;
        }
        // Below N, DelayedTask runs on the timer every 1 ms from now. A second Timer runs
        // ToastCanceller with the toast and that timer once the delay has passed.
        timer.schedule(new DelayedTask(toast, (byte) 0), 0, 1);
        new Timer().schedule(
                new ToastCanceller(toast, timer), delayInMilliseconds);
    }

    /**
     * Takes alternating keys and values, so ("a","1","b","2") gives {a=1, b=2}. An odd count makes
     * the last key read past the array end. A repeated key keeps its last value.
     */
    public static HashMap mapOf(String... arr) {
        HashMap map = new HashMap(arr.length / 2);
        for (int i = 0; i < arr.length; i += 2) {
            map.put(arr[i], arr[i + 1]);
        }
        return map;
    }

    /**
     * Converts each entry into a name-value pair and lets URLEncodedUtils join them as a UTF-8
     * form string such as "a=1&b=2". The pairs follow the HashMap's iteration order, which is not
     * sorted.
     */
    public static String toUrlEncodedString(HashMap map) {
        ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>(map.size());
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            list.add(new BasicNameValuePair(key, value));
        }
        return URLEncodedUtils.format(list, "utf-8");
    }

    /**
     * Puts the value on the primary clip under the label "Copied". Any exception, for example from
     * a missing clipboard service, is logged and returns false.
     */
    public static boolean copyToClipboard(Context context, String value) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Copied", value);
            clipboardManager.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same alternating key and value rule as mapOf: an even count is required, and a repeated key
     * keeps its last value.
     */
    public static Bundle bundleOf(String... arr) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < arr.length; i += 2) {
            bundle.putString(arr[i], arr[i + 1]);

        }
        return bundle;
    }

    /**
     * Instantiates the spec's class by reflection through its no-argument constructor. The spec
     * itself is stored in the arguments under a fixed key, next to its own extras.
     */
    public static SpecFragment createFragment(int index, ArrayList<FragmentSpec> specs) {
        FragmentSpec spec = specs.get(index);
        SpecFragment fragment = null;
        try {
            fragment = (SpecFragment) Class.forName(spec.className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle args = new Bundle();
        args.putParcelable("___kbs_fs___", spec);
        if (spec.extras != null) {
            // The extras' class loader is set to the app's loader so that any Parcelable values
            // inside can be rebuilt when the bundle is read back.
            spec.extras.setClassLoader(DoubleBallApplication.class.getClassLoader());
            args.putAll(spec.extras);
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Multiplies by display density and adds 0.5 so the truncating cast rounds to nearest. For
     * example, 50 dp at density 2.75 is 137.5 + 0.5, which gives 138.
     */
    public static int dpToPx(Context c, float dp) {
        float scale = c.getResources().getDisplayMetrics().density;
        return (int) ((scale * dp) + 0.5f);
    }

    /**
     * Builds a debug text of an object's declared fields, without superclass fields. Static and
     * instance fields are gathered into separate sections. A Collection is instead dumped item by
     * item, each under its index, recursively.
     */
    public static String dumpObject(Object object) {
        Class<?> clazz;
        if (object instanceof Collection) {
            StringBuilder info2 = new StringBuilder("\n").append("#### Dump items in ").append(object.getClass().getName()).append('\n');
            int i3 = 0;
            for (Object item : (Collection) object) {
                info2.append("### item ").append(i3).append('\n').append(dumpObject(item)).append('\n');
                i3++;
            }

            return info2.toString();
        }
        StringBuilder staticData2 = new StringBuilder();
        StringBuilder normalData2 = new StringBuilder();
        // When a Class is passed, its fields are listed, but only static values can be read
        // without an instance. Instance fields therefore print with an empty value.
        if (object instanceof Class) {
            clazz = (Class) object;
        } else {
            clazz = object.getClass();
        }
        StringBuilder info3 = new StringBuilder(clazz.getName());
        info3.append(" {\n");
        for (Field field2 : clazz.getDeclaredFields()) {
            try {
                if (!field2.isAccessible()) {
                    try {
                        field2.setAccessible(true);
                    } catch (SecurityException e) {
                        // fields that cannot be made accessible are skipped
                        continue;
                    }
                }
                StringBuilder result2 = Modifier.isStatic(field2.getModifiers()) ? staticData2 : normalData2;
                StringBuilder append = result2.append(field2.getName()).append(": ");
                append.append(Modifier.isStatic(field2.getModifiers()) || !(object instanceof Class) ? field2.get(object) : "");

                result2.append('\n');
            } catch (IllegalAccessException e2) {
            }

        }
        // Each section header is written only when it has at least one field, so a class without
        // static fields shows no static header.
        if (staticData2.length() != 0) {
            info3.append("## static field ##\n");
            info3.append(staticData2.toString());
        }
        if (normalData2.length() != 0) {
            info3.append("\n## instance field ##\n");
            info3.append(normalData2.toString());
        }

        info3.append("}");
        return info3.toString();


    }

    /**
     * Only views whose visibility differs are changed, which avoids needless setVisibility calls.
     * The single-view branch does the same thing as the loop.
     */
    public static void setVisibilityAll(int visibilty, View... views) {
        if (views.length == 1) {
            if (views[0].getVisibility() != visibilty) {
                views[0].setVisibility(visibilty);
            }
        } else {
            for (View v : views) {
                if (v.getVisibility() != visibilty) {
                    v.setVisibility(visibilty);

                }
            }
        }

    }

    /**
     * For strings of 11 or more characters, splits off the last eight as two groups of four. For
     * example, "13812345678" becomes "138 1234 5678". Null or shorter input is returned as is.
     */
    public static String formatGroupedNumber(String grouped) {
        if (grouped != null && grouped.length() >= 11) {
            int length = grouped.length();
            StringBuilder append = new StringBuilder(grouped.substring(0, length - 8)).append(' ');
            int i = length - 4;
            return append.append(grouped.substring(length - 8, i)).append(' ').append(grouped.substring(i, length)).toString();
        }
        return grouped;
    }

    /**
     * Only these two names are mapped to their digit forms; every other name is returned
     * unchanged.
     */
    public static String normalizeLotteryName(String lotteryName) {
        if ("排列三".equals(lotteryName)) {
            return "排列3";
        }
        if ("排列五".equals(lotteryName)) {
            return "排列5";
        }
        return lotteryName;
    }

    /** The copy text of jinuo picks: the lottery's name with the play's, then the numbers. */
    public static String buildJinuoText(String playName, String numbers) {
        return com.pelmebex.common.trend.TrendUtil.getDisplayName("jinuo") + playName + "选号:\n" + numbers;
    }

    /**
     * Skips the first line of the ticket and turns every later line into one block. Each block is
     * the normalized name, "直选" for three names (tested on the raw name), "单式", the numbers, and
     * then "1倍". Blocks after the first start with an extra blank line.
     */
    public static String formatLotteryTicket(String ticket, String lotteryName) {
        String tmp;
        StringBuilder sb = new StringBuilder();
        //格式化注单数据
        String ticketArray[] = ticket.split("\n");
        if (ticketArray.length > 0) {
            for (int i = 0; i < ticketArray.length; i++) {
                if (i > 0) {
                    sb.append(i == 1 ? "" : "\n");
                    sb.append(normalizeLotteryName(lotteryName)).append(" ");
                    String orderType = "福彩3D".equals(lotteryName) || "排列三".equals(lotteryName) || "排列五".equals(lotteryName) ? "直选" : "";
                    sb.append(orderType).append("单式\n");
                    // For these three lotteries, commas become spaces and '+' starts the second
                    // zone on its own line. For example, "01,02,03,04,05,06+07" for 双色球 becomes
                    // "红球 01 02 03 04 05 06\n蓝球 07".
                    if (lotteryName.equals("大乐透") || lotteryName.equals("双色球") || lotteryName.equals("七星彩")) {
                        String qian, hou;
                        if (lotteryName.equals("双色球")) {
                            qian = "红球 ";
                            hou = "蓝球 ";
                            tmp = qian;
                            tmp = tmp + ticketArray[i].replace(",", " ").replace("+", "\n" + hou);
                        } else {
                            qian = "前区 ";
                            hou = "后区 ";
                            tmp = qian;
                            tmp = tmp + ticketArray[i].replace(",", " ").replace("+", "\n" + hou);
                        }
                    } else {
                        if (lotteryName.equals("七乐彩")) {
                            tmp = "红球 " + ticketArray[i].replace(",", " ");
                        } else {
                            // Lotteries not handled above drop the commas entirely, so "1,2,3" is
                            // shown as "选号 123".
                            tmp = "选号 " + ticketArray[i].replace(",", "");
                        }
                    }
                    sb.append(tmp).append("\n1倍\n");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns "unknown" when READ_PHONE_STATE is not granted. It returns the empty default when
     * the telephony service is absent or any Throwable occurs.
     */
    public static String getDeviceId(Context context) {
        String devId = "";
        try {
            TelephonyManager mTm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (mTm != null) {
                if (CommonUtils.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "unknown";
                } else {
                    return mTm.getDeviceId();
                }
            }
        } catch (Throwable th) {
        }
        return devId;
    }

    public static String getIpAddress2(FragmentActivity fragment) {
        try {
            WifiManager wifiManager = (WifiManager) fragment.getSystemService(Context.WIFI_SERVICE);
            wifiManager.isWifiEnabled();
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "."
                    + (ipAddress >> 24 & 0xFF);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if the Wi-Fi path throws. It scans every interface for a non-loopback
        // address.
        String ip = "";
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        ip = inetAddress.getHostAddress();
                        // The break leaves only the inner loop, so a later interface's first
                        // non-loopback address replaces an earlier one. That address may be IPv6.
                        break;
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return ip;
    }

    /**
     * Queries this package's MAIN/LAUNCHER activities and sorts them by display label. It returns
     * the first one's class name, or null when there is none.
     */
    public static final String getLauncherActivityName(Context context) {
        final PackageManager pm = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.setPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));

        final Iterator<ResolveInfo> iter = apps.iterator();

        if (iter.hasNext()) {
            return iter.next().activityInfo.name;
        }

        return null;
    }

    /**
     * Returns the MD5 of the string's default-charset bytes as 32 uppercase hex characters, two
     * per byte with the high nibble first. Null or empty input returns "".
     */
    public static String md5(String orign) {
        if (TextUtils.isEmpty(orign)) {
            return "";
        }
        MessageDigest mDigest = null;
        try {
            mDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] result = mDigest.digest(orign.getBytes());
        if (result != null) {
            StringBuffer sb = new StringBuffer(result.length * 2);
            for (int i = 0; i < result.length; i++) {
                sb.append(DIGITS[(result[i] >> 4) & 0x0f]);
                sb.append(DIGITS[result[i] & 0x0f]);
            }
            return sb.toString();
        }
        return "";
    }

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    // 根据key 获取meta-data的值
    public static String getMetaDataString(Context context, String name, String defaultValue) {
        Object value;
        String string = null;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                value = ai.metaData.get(name);
            } else {
                value = null;
            }
            if (value == null) {
                string = defaultValue;
            } else {
                string = value.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            string = defaultValue;
        }
        return string;
    }


    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Activity context) {
        // Heights here are the base for the toast offsets scaled against 1280 px.
        WindowManager wm = context.getWindowManager();
        final DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth(Activity context) {
        WindowManager wm = context.getWindowManager();
        final DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static String formatDaletouSingle(String ticket) {
        try {
            String pre[] = ticket.split("\n");
            String qian = pre[1].substring(2).trim();
            String qian2 = pre[2].substring(2).trim();
            String hou = pre[3].substring(2).trim();
            String hou2 = pre[4].substring(2).trim();
            if (qian.split(" ").length + qian2.split(" ").length + hou.split(" ").length + hou2.split(" ").length == 7) {
                String singleStr = "大乐透 单式\n前区 " + qian + " " + qian2 + "\n后区 " + hou + " " + hou2 + "\n1倍\n";
                return singleStr;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ticket;
    }

    /**
     * The type code picks the play. Up to 10 is a single play of that size, 11 to 20 is a complex
     * play of type-10, and above 20 is a banker play of type-20. For example, type 23 with
     * "01&02,03,04" gives "选三胆拖" with 胆码 01 and 拖码 02 03 04.
     */
    public static String formatKuai8Ticket(int type, String ticket) {
        try {
            // A banker-coded ticket whose total count of numbers, split on '&' and ',', equals the
            // play size is treated as single. For example, type 23 with "01,02&03" gives "快乐8
            // 选三单式\n选号 01 02 03\n1倍\n".
            if (type <= 10 || (type > 20 && ticket.replace("&", ",").split(",").length == (type - 20))) {
                /**
                 * 单式
                 */
                return "快乐8 " + (type > 20 ? numberToChinese(type - 20, false) : numberToChinese(type, false)) + "单式\n选号 " + ticket.replaceAll(",", " ").replaceAll("&", " ") + "\n1倍\n";
            } else if (type <= 20) {
                /**
                 * 复式
                 */
                return "快乐8 " + numberToChinese(type - 10, false) + "复式\n选号 " + ticket.replaceAll(",", " ") + "\n1倍\n";
            } else {
                /**
                 * 胆拖
                 */
                String pre[] = ticket.split("&");
                return "快乐8 " + numberToChinese(type - 20, false) + "胆拖\n胆码 " + pre[0].replaceAll(",", " ") + "\n拖码 " + pre[1].replaceAll(",", " ") + "\n1倍\n";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ticket;
    }

    public static String formatQiLecaiTicket(String ticket) {
        try {
            String pre[] = ticket.split("\n");
            String qian = pre[1].substring(2).trim();
            String hou = pre[2].substring(2).trim();
            int length = qian.split(" ").length + hou.split(" ").length;
            if (length == 7) {
                String singleStr = "七乐彩 单式\n红球 " + qian + " " + hou + "\n1倍\n";
                return singleStr;
            } else if (length > 7) {
                String singleStr = "七乐彩 胆拖\n红胆 " + qian + "\n红拖 " + hou + "\n1倍\n";
                return singleStr;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ticket;
    }

    public static String formatShuangseqiuTicket(String ticket) {
        try {
            String pre[] = ticket.split("\n");
            String qian = pre[1].substring(2).trim();
            String qian2 = pre[2].substring(2).trim();
            String hou = pre[3].substring(2).trim();
            boolean isRight = qian.split(" ").length + qian2.split(" ").length == 6;
            if (isRight && hou.split(" ").length == 1) {
                String singleStr = "双色球 单式\n红球 " + qian + " " + qian2 + "\n蓝球 " + hou + "\n1倍\n";
                return singleStr;
            } else if (isRight && hou.split(" ").length > 1) {
                String singleStr = "双色球 复式\n红球 " + qian + " " + qian2 + "\n蓝球 " + hou + "\n1倍\n";
                return singleStr;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ticket;
    }

    /**
     * Codes 1 to 10 give the plain play name, 11 to 20 add a "复式" line, and 21 to 30 add a "胆拖"
     * line. Any other value gives "".
     */
    public static String numberToChinese(int num, boolean needEnter) {
        String text = "";
        switch (num) {
            case 1:
                text = "选一";
                break;
            case 2:
                text = "选二";
                break;
            case 3:
                text = "选三";
                break;
            case 4:
                text = "选四";
                break;
            case 5:
                text = "选五";
                break;
            case 6:
                text = "选六";
                break;
            case 7:
                text = "选七";
                break;
            case 8:
                text = "选八";
                break;
            case 9:
                text = "选九";
                break;
            case 10:
                text = "选十";
                break;
            case 11:
                text = "选一\n复式";
                break;
            case 12:
                text = "选二\n复式";
                break;
            case 13:
                text = "选三\n复式";
                break;
            case 14:
                text = "选四\n复式";
                break;
            case 15:
                text = "选五\n复式";
                break;
            case 16:
                text = "选六\n复式";
                break;
            case 17:
                text = "选七\n复式";
                break;
            case 18:
                text = "选八\n复式";
                break;
            case 19:
                text = "选九\n复式";
                break;
            case 20:
                text = "选十\n复式";
                break;
            case 21:
                text = "选一\n胆拖";
                break;
            case 22:
                text = "选二\n胆拖";
                break;
            case 23:
                text = "选三\n胆拖";
                break;
            case 24:
                text = "选四\n胆拖";
                break;
            case 25:
                text = "选五\n胆拖";
                break;
            case 26:
                text = "选六\n胆拖";
                break;
            case 27:
                text = "选七\n胆拖";
                break;
            case 28:
                text = "选八\n胆拖";
                break;
            case 29:
                text = "选九\n胆拖";
                break;
            case 30:
                text = "选十\n胆拖";
                break;
        }
        // Without needEnter, newlines and spaces are stripped, so 13 gives "选三复式" instead of
        // "选三\n复式".
        return needEnter ? text : text.replace("\n", "").replaceAll(" ", "");
    }

    /**
     * Requires exactly 11 characters, a leading '1', a nonzero second digit and nine more digits.
     * For example, "13812345678" passes but "10812345678" fails.
     */
    public static boolean isPhoneNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        } else if (text.length() != 11) {
            return false;
        } else {
            Pattern p = Pattern.compile("^[1][1,2,3,4,5,6,7,8,9][0-9]{9}$");
            Matcher m = p.matcher(text);
            return m.matches();
        }
    }
}
