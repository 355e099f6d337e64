/*
 * Wraps PopupWindow so every instance is touchable, focusable, accepts outside touches and has a
 * transparent background. It also routes clicks on views inside its content through a listener
 * wrapper.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import unnamed.MenuItemClickListener;

public class PopupMenu extends PopupWindow {

	public PopupMenu(Context context) {
		super(context);
		// On this path no content view is set yet, so only the window flags take effect.
		initWindow();
	}


	public PopupMenu(View contentView, int width, int height,
			boolean focusable) {
		super(contentView, width, height, focusable);
		initWindow();
	}

	public final View findContentViewById(int id){
		return getContentView().findViewById(id);
	}

	/**
	 * Content view settings apply only if a content view is already set.
	 */
	public final void initWindow(){
		setTouchable(true);
		setOutsideTouchable(true);
		setFocusable(true);
		//ColorDrawable为透明
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		if (getContentView() != null) {
			getContentView().setFocusableInTouchMode(true);
			getContentView().setFocusable(true);
		}
	}

	/**
	 * Each id must exist in the content view, because findViewById returns null otherwise and the
	 * call on it would throw. A new wrapper is created per id, carrying this popup, the listener
	 * and true.
	 */
	public final void setOnClickListeners(final View.OnClickListener listener, int... viewIds) {
		for (int id : viewIds) {
			findContentViewById(id).setOnClickListener(new MenuItemClickListener(this, listener, true));
		}

	}


	public static final int DEFAULT_FLAG = 0;

}
