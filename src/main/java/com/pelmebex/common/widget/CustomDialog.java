/*
 * A cancelable dialog built from custom_dialog. Back and touches outside both dismiss it. The
 * dialog_layout container is sized to the dimens_280_dp width and wraps its content height.
 */
package com.pelmebex.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R;

public class CustomDialog extends Dialog {
    public final LinearLayout dialogLayout;

    public CustomDialog(Context context) {
        super(context);
        setContentView(R.layout.custom_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // This must come after setContentView, or the view would not be found.
        this.dialogLayout = (LinearLayout) findViewById(R.id.dialog_layout);
        context.getResources().getDisplayMetrics();
        // Width is fixed to the dimens_280_dp pixel size.
        this.dialogLayout.setLayoutParams(new FrameLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.dimens_280_dp), FrameLayout.LayoutParams.WRAP_CONTENT));
        TextView cancelView = (TextView) findViewById(R.id.tv_cancel);
        TextView confirmView = (TextView) findViewById(R.id.tv_confirm);
        TextView contentView = (TextView) findViewById(R.id.tv_content);
        TextView standbyContentView = (TextView) findViewById(R.id.tv_standby_content);
        findViewById(R.id.view);
    }
}
