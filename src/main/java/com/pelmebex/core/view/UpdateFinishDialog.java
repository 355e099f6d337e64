/*
 * Shows a dialog with the update notes saved under the "updateContent" preference, falling back to
 * the update_string_prompt string when none are saved. A close control is handled by
 * UpdateFinishCloseListener.
 */
package com.pelmebex.core.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmebex.core.R;

import unnamed.AppPrefs;
import unnamed.UpdateFinishCloseListener;

/**
 * 版本升级完成后弹框提示
 */
public class UpdateFinishDialog extends Dialog {

    public TextView contentView;
    public final Context context; // 上下文

    public UpdateFinishDialog(Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_update_finish);

        this.setCanceledOnTouchOutside(false);
        contentView = (TextView) this.findViewById(R.id.update_content_tv);
        String defaultContent = context.getString(R.string.update_string_prompt);
        // AppPrefs.SettingsPrefs.preferences is read here, so it has to be initialized before the
        // dialog is created.
        String text = AppPrefs.SettingsPrefs.preferences.getString("updateContent", defaultContent);
        contentView.setText(text);

        this.findViewById(R.id.close_tv).setOnClickListener(new UpdateFinishCloseListener(this));
    }

}
