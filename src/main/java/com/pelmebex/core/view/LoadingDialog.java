/*
 * Dialog that shows the loading_dialog layout with an optional description line. Both constructors
 * build the content and allow cancelling with back or a touch outside.
 */
package com.pelmebex.core.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.pelmebex.core.R;

public class LoadingDialog extends Dialog {
	
	public TextView descView;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		initView();
	}
	
	public LoadingDialog(Context context) {
		super(context);
		initView();
	}

	/**
	 * 初始化加载提示框
	 */
	public final void initView() {
		// Any failure is printed and ignored, which leaves descView null.
		try {
			setContentView(R.layout.loading_dialog);
			setCancelable(true);
			setCanceledOnTouchOutside(true);
			
			descView = (TextView) this.findViewById(R.id.des_view);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Does nothing when descView is null; visibility takes a View constant.
	 */
	public final void setDescription(int visibility, String des) {
		if (null != descView) {
			descView.setText(des);
			descView.setVisibility(visibility);
		}
	}
}
