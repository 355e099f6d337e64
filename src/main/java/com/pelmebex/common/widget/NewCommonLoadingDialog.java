/*
 * A dialog showing loading_dialog. initView sets its content and keeps the des_view text view.
 * buildDialog fills that text from the loading string, falls back to a fixed text when the string
 * is empty, and makes it visible.
 */
package com.pelmebex.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.R;

import unnamed.ResourceUtils;

public class NewCommonLoadingDialog extends Dialog {
    public TextView loadingText;
    public NewCommonLoadingDialog(Context context) {
        this(context, R.style.load_dialog_style);
        initView();
    }

    public NewCommonLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public final void initView() {
        // A failure here is printed and swallowed, leaving loadingText null, which buildDialog
        // checks before use.
        try {
            setContentView(R.layout.loading_dialog);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            this.loadingText = findViewById(R.id.des_view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static NewCommonLoadingDialog buildDialog(Context context) {
        String text = ResourceUtils.getString(R.string.loading);
        NewCommonLoadingDialog dialog = new NewCommonLoadingDialog(context, R.style.load_dialog_style);
        // The fallback also covers a null result from the resource lookup.
        if (TextUtils.isEmpty(text)) {
            text = "加载中...";
        }
        if (dialog.loadingText != null) {
            dialog.loadingText.setText(text);
            dialog.loadingText.setVisibility(View.VISIBLE);
        }
        // The dialog is returned but not shown, so the caller must call show().
        return dialog;
    }

}
