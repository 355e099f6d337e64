package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.ScrollingTabContainerView;

import com.alipay.sdk.app.PayTask;
import com.pelmebex.core.view.CollapsibleTextView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One Runnable for many small jobs. tag picks the job, and target and payload are its two
 * arguments, whose types differ per tag. A mismatched cast fails only when run.
 */
public final class TaggedRunnable implements Runnable {
    public final byte tag;
    public final Object target;
    public final Object payload;

    public TaggedRunnable(Object target, Object payload, byte tag) {
        this.tag = tag;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0:
                ((StateHolder2) target).current = payload;
                return;
            case 1:
                ((Application) payload).unregisterActivityLifecycleCallbacks((StateHolder2) target);
                return;
            case 2:
                try {
                    // Uses d with the reason string when it is set, otherwise e without it. A
                    // plain RuntimeException starting with Unable to stop is rethrown, and every
                    // other failure is only logged.
                    Method lifecycleMethod = ActivityRecreator.d;
                    if (lifecycleMethod != null) {
                        lifecycleMethod.invoke(payload, target, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.e.invoke(payload, target, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                return;
            case 3:
                FilterFragment fragment = (FilterFragment) payload;
                fragment.conditionItems.clear();
                fragment.conditionItems.addAll(fragment.editingCondition.items);
                fragment.titleView.setText("修改缩水条件");
                fragment.nameInput.setText(fragment.editingCondition.name);
                TextView textView = (TextView) target;
                AppUtils.setVisibility2(textView, View.VISIBLE);
                textView.setText("删除");
                textView.setOnClickListener(fragment);
                fragment.refreshViews();
                // Snapshot taken after the edited condition is loaded, kept as a list separate
                // from conditionItems.
                fragment.originalItems = new ArrayList<>();
                fragment.originalItems.addAll(fragment.conditionItems);
                return;
            case 4:
                WebPermissionHolder holder = (WebPermissionHolder) payload;
                WebView webView = holder.webView;
                if (webView != null) {
                    // Passes 1 if the permission named by target is granted, else 0. Nothing
                    // happens once the WebView is gone.
                    webView.loadUrl("javascript:permissionState('" + (CommonUtils.checkSelfPermission(holder.context, (String) target) == PackageManager.PERMISSION_GRANTED ? 1 : 0) + "')");
                    return;
                }
                return;
            case 5:
                // Through the weak reference, the font is applied only if the holder is still
                // alive and still waiting for it.
                FontHolder fontHolder = ((WeakReference<FontHolder>) target).get();
                if (fontHolder != null) {
                    Typeface typeface = (Typeface) payload;
                    if (fontHolder.asyncFontPending) {
                        fontHolder.textView.setTypeface(typeface);
                        fontHolder.fontTypeface = typeface;
                        return;
                    }
                    return;
                }
                return;
            case 6:
                ((CollapsibleTextView) payload).setText((SpannableString) target);
                return;
            case 7:
                AutoCompleteTextView view1 = (AutoCompleteTextView) target;
                boolean isShowing = view1.isPopupShowing();
                ExposedDropdownMenuDelegate field = (ExposedDropdownMenuDelegate) ((TextWatcherDispatcher) payload).target;
                field.setPopupShowing(isShowing);
                field.skipNextPopup = isShowing;
                return;
            case 8:
                ((SubscribeTask) payload).g.D((CallbackObserver) target);
                return;
            case 9:
                PredictionBuyFragment payFragment = (PredictionBuyFragment) payload;
                // PayTask.pay blocks until payment ends, so this tag has to run off the main
                // thread. The result goes back as message 1004.
                String result = new PayTask(payFragment.getActivity()).pay((String) target, true);
                Message message2 = new Message();
                message2.what = 1004;
                message2.obj = result;
                payFragment.delayedHandler.sendMessage(message2);
                return;
            case 10:
                PreSingleBuyFragment singleBuyFragment = (PreSingleBuyFragment) payload;
                // Same as tag 9, reported to this fragment's handler.
                String result2 = new PayTask(singleBuyFragment.getActivity()).pay((String) target, true);
                Message message = new Message();
                message.what = 1004;
                message.obj = result2;
                singleBuyFragment.handler.sendMessage(message);
                return;
            case 11:
                ((ResultCallback3) target).onResult((ResultListener2) payload);
                return;
            case 12:
                ((CommonUtils) payload).onTypefaceRetrieved((Typeface) target);
                return;
            case 13:
                View currentView = (View) target;
                // Centers the tab. For example, left 500, container width 400 and tab width 100
                // give 500 - (400 - 100) / 2 = 350.
                int scrollX = currentView.getLeft() - (((ScrollingTabContainerView) payload).getWidth() - currentView.getWidth()) / 2;
                ScrollingTabContainerView tabContainerView = (ScrollingTabContainerView) payload;
                tabContainerView.smoothScrollTo(scrollX, 0);
                tabContainerView.a = null;
                return;
            case 14:
                ((EventSink) ((EventWrapper) target).sink).send(payload);
                return;
            case 15:
                // trendFlag stays true for the whole save. The failure text differs on API 29 and
                // above.
                TrendFragment.trendFlag = true;
                String SDCardRoot = "走势图" + new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.CHINA).format(Long.valueOf(System.currentTimeMillis())) + ".jpg";
                if (ImageSourceFactory.saveBitmapToGallery(((TrendFragment) payload).getContext(), (Bitmap) target, SDCardRoot, "Camera") != null) {
                    AppUtils.showToastSafe("文件已经保存到相册", ((TrendFragment) payload).getActivity());
                } else if (Build.VERSION.SDK_INT >= 29) {
                    AppUtils.showToastSafe("保存失败", ((TrendFragment) payload).getActivity());
                } else {
                    AppUtils.showToastSafe("当前系统版本暂不支持保存到相册", ((TrendFragment) payload).getActivity());
                }
                TrendFragment.trendFlag = false;
                return;
            case 16:
                WeakReference<Runnable> weakReference = (WeakReference<Runnable>) target;
                WeakReference<CleanerNode> nodeRef = (WeakReference<CleanerNode>) payload;

                Runnable runnable = weakReference.get();
                CleanerNode currentNode = nodeRef.get();

                // Either reference may already be cleared. The node is unlinked before the
                // runnable runs.
                if (currentNode != null) {
                    currentNode.unlink();
                }
                if (runnable != null) {
                    runnable.run();
                }
                return;
            default:
                // Failures while queuing the binder are swallowed.
                try {
                    System.currentTimeMillis();
                    ((ServiceConnectionHandler) this.payload).pending.offer((IBinder) this.target);
                } catch (Throwable unused2) {
                }
                return;
        }
    }

    /**
     * Same fields with the first two arguments in swapped order. The boolean only tells the
     * constructors apart.
     */
    public TaggedRunnable(Object payload, Object target, byte tag, boolean ignored) {
        this.tag = tag;
        this.payload = payload;
        this.target = target;
    }
}
