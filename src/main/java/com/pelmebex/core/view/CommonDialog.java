/*
 * Builds a dialog from R.layout.common_dialog, stretched to the screen width, and exposes its
 * views as fields. showDialog checks that the context is a running ActivityBase and stores the new
 * dialog in that activity's dialog field. It then fills the title and content, wires the OK
 * button, hides the cancel button and divider, and shows the dialog. showMessageOnly goes through
 * showDialog, then hides the title, the button row and the split lines. Both constructors run
 * init, so the view fields are set before any setter runs.
 */
package com.pelmebex.core.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;

import unnamed.AppUtils;
import unnamed.CommonDialogOkListener;
import unnamed.CommonDialogConfirmListener;
import unnamed.CommonDialogCancelListener;

public class CommonDialog extends Dialog {

    public LinearLayout dialogLayout;
    public TextView titleView;
    public EditText contentsInput;
    public TextView contentsMain;
    public TextView cancelButton;
    public View btnsMidSplit;
    public TextView okButton;

    public CommonDialog(Context context) {
        super(context);
        init(context);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    /**
     * @return Return the dialog instance, or null if the context is not an ActivityBase,
     * the activity has been finished or showing the dialog failed.
     */
    public static CommonDialog showDialog(Context context, String title,
                                          String text, String confirmText, boolean isCanCancel,
                                          View.OnClickListener onConfirm) {
        try {
            // Any other context, or a finishing activity, gets null and no dialog is shown.
            if (context == null || !(context instanceof ActivityBase) || ((ActivityBase) context).isFinishing()) {
                return null;
            }

            // The activity keeps a reference to the latest dialog, which replaces any earlier one
            // in that field.
            CommonDialog dlg = new CommonDialog(context, R.style.common_dialog);
            ((ActivityBase) context).dialog = dlg;

            TextView tvTitle = dlg.titleView;
            if (null != tvTitle) {
                tvTitle.setText(title);
            }

            TextView contentsText = dlg.contentsMain;
            if (null != contentsText) {
                contentsText.setText(text);
                contentsText.setVisibility(View.VISIBLE);
            }

            if (onConfirm == null) {
                dlg.setOkButton(confirmText, new CommonDialogOkListener(dlg));
            } else {
                dlg.setOkButton(confirmText, new CommonDialogConfirmListener(onConfirm, dlg));
            }
            // The cancel button is blanked and set GONE, and hideButtons then hides the middle
            // divider, so only OK remains in the button row.
            dlg.setCancelButton("", View.GONE, new CommonDialogCancelListener(dlg));
            dlg.hideButtons();

            // isCanCancel replaces the cancelable flag that init set to true.
            dlg.setCancelable(isCanCancel);
            dlg.show();

            return dlg;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void showMessageOnly(Context context, String title,
                                       String text, String confirmText) {
        // Passes true for cancelling and no confirm listener. A null result means nothing was
        // shown, so nothing is hidden.
        CommonDialog dlg = CommonDialog.showDialog(context, title, text,
                confirmText, true, null);

        if (null != dlg) {
            // Leaves only the content part. With the buttons gone, the dialog closes by back or by
            // a touch outside, since it is cancelable and init allowed outside touches.
            AppUtils.setChildVisibility(dlg.dialogLayout, R.id.title_layout,
                    View.GONE);
            AppUtils.setChildVisibility(dlg.dialogLayout, R.id.btns_layout,
                    View.GONE);
            AppUtils.setChildVisibility(dlg.dialogLayout, R.id.btns_split_line,
                    View.GONE);
            AppUtils.setChildVisibility(dlg.dialogLayout,
                    R.id.contents_split_line, View.GONE);
        }
    }

    public final void init(Context context) {
        // The content view must be set before the findViewById calls below, or they would find
        // nothing.
        setContentView(R.layout.common_dialog);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        dialogLayout = findViewById(R.id.dialog_layout);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width is the display width in pixels, and height wraps the content.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(dm.widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialogLayout.setLayoutParams(flp);

        ImageView iconView = findViewById(R.id.icon_view);
        titleView = findViewById(R.id.title_view);
        contentsInput = findViewById(R.id.contents_input);
        contentsMain = findViewById(R.id.contents_main);
        TextView contentsOthers = findViewById(R.id.contents_other);
        cancelButton = findViewById(R.id.btn_cancel);
        btnsMidSplit = findViewById(R.id.btns_mid_split);
        okButton = findViewById(R.id.btn_ok);

        LinearLayout contentsImgLayout = findViewById(R.id.contents_imgs_layout);
    }

    public final void setCancelButton(String title, int visibility, View.OnClickListener l) {
        if (null != cancelButton) {
            cancelButton.setText(title);
            cancelButton.setVisibility(visibility);
            cancelButton.setOnClickListener(l);
        }
    }

    public final void setOkButton(String title, View.OnClickListener l) {
        if (cancelButton != null) {
            okButton.setText(title);
            okButton.setVisibility(View.VISIBLE);
            okButton.setOnClickListener(l);
        }
    }

    public final void hideBtnsMidSplit() {
        if (null != btnsMidSplit) {
            btnsMidSplit.setVisibility(View.VISIBLE);
        }
        btnsMidSplit.setVisibility(View.GONE);
    }

    /**
     * Ends with the cancel button and divider GONE and the OK button VISIBLE.
     */
    public final void hideButtons() {
        if (null != cancelButton) {
            cancelButton.setVisibility(View.GONE);
        }
        if (null != btnsMidSplit) {
            btnsMidSplit.setVisibility(View.GONE);
        }
        if (null != okButton) {
            okButton.setVisibility(View.VISIBLE);
        }
        btnsMidSplit.setVisibility(View.GONE);
    }
}
