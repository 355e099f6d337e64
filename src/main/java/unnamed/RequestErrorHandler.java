/*
 * Holds at most one error dialog and one loading dialog and shows request failures to the user.
 * showError dismisses any loading dialog, then chooses a message by error type. It opens either a
 * plain dialog through showErrorDialog or, for status 60000, a dialog wired to LoginClickListener.
 * While errorDialog is set, no further error dialog opens. showLoading and dismissLoading act only
 * on the main thread and log an error otherwise. Static helpers set the page header title and
 * finish an activity after hiding the keyboard.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.pelmebex.common.widget.NewCommonLoadingDialog;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.view.CommonDialog;

import org.json.JSONObject;

public class RequestErrorHandler {
    public CommonDialog errorDialog;
    public NewCommonLoadingDialog loadingDialog;

    /**
     * With no focused window or inactive input method, the activity finishes at once. Otherwise
     * the keyboard is hidden and a WheelRunnable (finish) is posted 100 ms later. new Handler() needs the
     * calling thread to have a Looper.
     */
    public static void hideKeyboardAndFinish(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && activity.getCurrentFocus() != null &&
                activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm2 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm2.isActive() && activity.getCurrentFocus() != null &&
                    activity.getCurrentFocus().getWindowToken() != null) {
                imm2.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
            new Handler().postDelayed(new WheelRunnable(activity, (byte) 1), 100L);
        } else {
            activity.finish();
        }
    }

    /**
     * Searches from an Activity or a View. Any other callback, including null, leaves the title
     * unchanged, as does a missing header or one that is not a TextView.
     */
    public static void setHeaderTitle(KeyEvent.Callback callback, String s) {
        Object ref;
        if (callback instanceof Activity) {
            ref = ((Activity) callback).findViewById(R.id.page_header_title);
        } else if (callback instanceof View) {
            ref = ((View) callback).findViewById(R.id.page_header_title);
        } else {
            ref = null;
        }
        if (ref != null && ref instanceof TextView) {
            ((TextView) ref).setText(s);
        }
    }

    /**
     * Returns true only when error is a Throwable. For any other object, including null, nothing
     * is shown and false is returned, though a loading dialog is still dismissed first.
     */
    public final boolean showError(Context ctx, Object error) {
        boolean handled = false;
        if (this.loadingDialog != null) {
            this.dismissLoading();
        }

        if (error instanceof Throwable) {
            handled = true;
            Throwable t = (Throwable) error;
            t.printStackTrace();
            String msg = t.getMessage();
            // A null message becomes empty, so the texts below end with the blank line and nothing
            // after it.
            if (msg == null) {
                msg = "";
            }
            // JsonVolleyError is tested first. ServerError must come before VolleyError because
            // ServerError is a Volley subclass of it and would otherwise get the network message.
            if (error instanceof JsonVolleyError) {
                JSONObject data = ((JsonVolleyError) error).data;
                // Status 60000 gets a dialog whose OK button runs LoginClickListener. Other
                // JsonVolleyError bodies get the plain message dialog.
                if (data != null && data.optInt("status") == 60000) {
                    // This uses the same guard as showErrorDialog: with no context, or with a
                    // dialog already open, a 60000 error shows nothing, yet showError still
                    // returns true.
                    if (ctx != null && this.errorDialog == null) {
                        this.errorDialog = CommonDialog.showDialog(ctx, "出错了", msg, "确定", true,
                                new LoginClickListener(ctx));
                        if (this.errorDialog != null) {
                            this.errorDialog.setOnDismissListener(new RequestDialogDismissListener(this, (byte) 1));
                            this.errorDialog.setCanceledOnTouchOutside(false);
                        }
                    }
                } else {
                    this.showErrorDialog(ctx, msg);
                }
            } else if (error instanceof ServerError) {
                this.showErrorDialog(ctx, "对不起，暂时无法完成您的请求。请确定您已经升级到最新版本，或稍后再试。\n\n" + msg);
            } else if (error instanceof VolleyError) {
                this.showErrorDialog(ctx, "请检查您的网络是否连通，并且您已经升级到最新版本。\n\n" + msg);
            } else {
                this.showErrorDialog(ctx, "对不起，暂时无法完成您的请求。请确定您已经升级到最新版本，或稍后再试。\n\n" + msg);
            }
        }
        return handled;
    }

    /**
     * A null callback is ignored. The back button, when found, gets an ActivityFinishClickListener
     * built from this handler and the callback.
     */
    public final void bindBackButton(KeyEvent.Callback callback) {
        if (callback != null) {
            View ref;
            if (callback instanceof Activity) {
                ref = ((Activity) callback).findViewById(R.id.page_header_back_btn);
            } else if (callback instanceof View) {
                ref = ((View) callback).findViewById(R.id.page_header_back_btn);
            } else {
                ref = null;
            }
            if (ref != null) {
                ref.setOnClickListener(new ActivityFinishClickListener(this, callback));
            }
        }
    }

    public final void showErrorDialog(Context context, String s) {
        // Later messages are dropped, not queued, while an error dialog is held.
        if (context != null && this.errorDialog == null) {
            this.errorDialog = CommonDialog.showDialog(context, "出错了", s, "确定", true, null);
            // The null check guards against showDialog returning no dialog; the listener and the
            // outside-touch setting are applied only to a real one.
            if (this.errorDialog != null) {
                this.errorDialog.setOnDismissListener(new RequestDialogDismissListener(this, (byte) 0));
                this.errorDialog.setCanceledOnTouchOutside(false);
            }
        }
    }

    public final void dismissLoading() {
        // The main thread is detected by comparing loopers. On any other thread, the dialog is
        // left as it is and an error is logged.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (this.loadingDialog == null) {
                return;
            }
            // The listener is removed before dismissing, so this dismissal does not run the kind-2
            // listener attached in showLoading.
            this.loadingDialog.setOnDismissListener(null);
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        } else {
            UnexpectedStateLog.error("Invalid access, not in UI thread");
        }
    }

    public final void showLoading(FragmentActivity activity) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (activity != null && this.loadingDialog == null) {
                // The first isFinishing check applies only to ActivityBase. Another activity that
                // is finishing still gets a dialog built and stored but not shown, because of the
                // check below. Later showLoading calls then do nothing until dismissLoading clears
                // it.
                boolean isAct = activity instanceof ActivityBase;
                if (!isAct || !activity.isFinishing()) {
                    this.loadingDialog = NewCommonLoadingDialog.buildDialog(activity);
                    this.loadingDialog.setCanceledOnTouchOutside(false);
                    this.loadingDialog.setOnDismissListener(new RequestDialogDismissListener(this, (byte) 2));
                    if (!activity.isFinishing() && !this.loadingDialog.isShowing()) {
                        this.loadingDialog.show();
                    }
                }
            }
        } else {
            UnexpectedStateLog.error("Invalid access, not in UI thread");
        }
    }

}
