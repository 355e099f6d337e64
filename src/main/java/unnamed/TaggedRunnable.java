/*
 * Runs one of several UI, payment or file actions chosen by the tag byte, casting target and
 * payload to the types that case needs. A tag outside the listed cases does nothing. The two
 * constructors differ only in argument order, and the boolean of the second is ignored.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pelmebex.core.view.CollapsibleTextView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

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
            case 3:
                // Tag 3 copies the condition being edited into the form and turns target into a
                // visible delete button. It then snapshots the items into a fresh list, so later
                // edits to conditionItems leave originalItems unchanged.
                FilterFragment fragment = (FilterFragment) payload;
                fragment.conditionItems.clear();
                fragment.conditionItems.addAll(fragment.editingCondition.conditions);
                fragment.titleView.setText("修改缩水条件");
                fragment.nameInput.setText(fragment.editingCondition.filterName);
                TextView textView = (TextView) target;
                AppUtils.setVisibility(textView, View.VISIBLE);
                textView.setText("删除");
                textView.setOnClickListener(fragment);
                fragment.refreshViews();
                fragment.originalItems = new ArrayList<>();
                fragment.originalItems.addAll(fragment.conditionItems);
                return;
            case 4:
                WebPermissionHolder holder = (WebPermissionHolder) payload;
                WebView webView = holder.webView;
                if (webView != null) {
                    // Tag 4 tells the page's permissionState function '1' or '0' for whether
                    // target, a permission name, is granted. With no WebView nothing is sent.
                    webView.loadUrl("javascript:permissionState('" + (CommonUtils.checkSelfPermission(holder.context, (String) target) == PackageManager.PERMISSION_GRANTED ? 1 : 0) + "')");
                    return;
                }
                return;
            case 6:
                ((CollapsibleTextView) payload).setText((SpannableString) target);
                return;
            case 9:
                PredictionBuyFragment payFragment = (PredictionBuyFragment) payload;
                // PayTask.pay blocks until the payment flow returns, and its result string is
                // handed to the fragment's handler as message 1004.
                String result = new PayTask(payFragment.getActivity()).pay((String) target, true);
                Message message2 = new Message();
                message2.what = 1004;
                message2.obj = result;
                payFragment.delayedHandler.sendMessage(message2);
                return;
            case 10:
                // Same as tag 9, but for PreSingleBuyFragment and its handler field.
                PreSingleBuyFragment singleBuyFragment = (PreSingleBuyFragment) payload;
                String result2 = new PayTask(singleBuyFragment.getActivity()).pay((String) target, true);
                Message message = new Message();
                message.what = 1004;
                message.obj = result2;
                singleBuyFragment.handler.sendMessage(message);
                return;
            case 12:
                ((CommonUtils) payload).onTypefaceRetrieved((Typeface) target);
                return;
            case 15:
                // trendFlag is set for the duration of the save and reset after the toast.
                TrendFragment.trendFlag = true;
                // The file name is the prefix, the current time in yyyy-MM-dd-HH:mm:ss, and .jpg.
                // A null result from the save picks the failure toast by SDK level: one text for
                // API 29 and above, another below.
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

                // Either reference may already be cleared. The node is unlinked before the
                // runnable runs, and each step is skipped when its referent is gone.
                Runnable runnable = weakReference.get();
                CleanerNode currentNode = nodeRef.get();

                if (currentNode != null) {
                    currentNode.unlink();
                }
                if (runnable != null) {
                    runnable.run();
                }
                return;
        }
    }

    public TaggedRunnable(Object payload, Object target, byte tag, boolean ignored) {
        this.tag = tag;
        this.payload = payload;
        this.target = target;
    }
}
