/*
 * A themed dialog with a title, a message and two buttons whose clicks go to a single
 * DialogInterface listener. The constructors wire both buttons to onClick, which reports the ok
 * button as BUTTON_POSITIVE and the cancel button as BUTTON_NEGATIVE. showDialog builds, fills and
 * shows one with fixed button labels and a QqLaunchDialogListener.
 */
package com.pelmebex.core.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.R;

import unnamed.QqLaunchDialogListener;

public class TwoButtonDialog extends Dialog implements View.OnClickListener {

    public final TextView titleView;
    public final TextView contentView;
    public DialogInterface.OnClickListener buttonListener;

    public TwoButtonDialog(Context context) {
        this(context, R.style.common_dialog);
    }

    public TwoButtonDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_1);
        titleView = (TextView) findViewById(R.id.text_title);
        contentView = (TextView) findViewById(R.id.text_content);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    public static void showDialog(Context context, String title, String message) {
        TwoButtonDialog dialog = new TwoButtonDialog(context, R.style.common_dialog);
        // An empty or null title hides the title view instead of showing a blank line.
        if (TextUtils.isEmpty(title)) {
            dialog.hideTitle();
        } else {
            dialog.titleView.setText(title);
        }
        dialog.contentView.setText(message);
        dialog.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        dialog.setButtonTexts("确定", "使用此手机号登录");
        dialog.buttonListener=new QqLaunchDialogListener(context, (byte) 0);
        dialog.show();
    }

    public final void hideTitle() {
        titleView.setVisibility(View.GONE);
    }

    /**
     * Looks the buttons up by id on each call; the first text goes to the ok button and the second
     * to cancel.
     */
    public final void setButtonTexts(String okText, String cancelText) {
        ((TextView) findViewById(R.id.btn_ok)).setText(okText);
        ((TextView) findViewById(R.id.btn_cancel)).setText(cancelText);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, button clicks do nothing. This method never dismisses the dialog,
        // so closing it is left to the listener.
        if (buttonListener != null) {
            int id = v.getId();
            if (id == R.id.btn_ok) {
                buttonListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else if (id == R.id.btn_cancel) {
                buttonListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }

        }
    }
}
