/*
 * Same as LoadingDialog but uses the loading_dialog2 layout. The content is built in initView,
 * which the one-argument constructor calls.
 */
package com.pelmebex.core.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.pelmebex.core.R;

public class SignInLoadingDialog extends Dialog {
	
	public TextView descView;

	public SignInLoadingDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public SignInLoadingDialog(Context context) {
		super(context);
		initView();
	}

	/**
	 * 初始化加载提示框
	 */
	public final void initView() {
		// Failures are printed and ignored, which leaves descView null.
		try {
			setContentView(R.layout.loading_dialog2);
			setCancelable(true);
			setCanceledOnTouchOutside(true);
			
			descView = (TextView) this.findViewById(R.id.des_view);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
