/*
 * Builds a popup that spans the full width, takes only the height its inflated layout needs and
 * does not take focus. The close, QQ and WeChat buttons are kept in public fields, and their
 * clicks are routed to this window's own onClick.
 */
package com.pelmebex.kotlin.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.pelmebex.core.R;

public final class GifPopupWindow extends PopupWindow implements View.OnClickListener {

    public final View contentView;
    public final LinearLayout qqButton;
    public final LinearLayout wechatButton;
    public final LinearLayout closeButton;


    public GifPopupWindow(Context context) {
        super(context);

        // Inflated with a null parent, so the popup's setWidth and setHeight calls below decide
        // its size, not layout params from a container.
        contentView = LayoutInflater.from(context).inflate(R.layout.custom_popup_window, null);

        closeButton = contentView.findViewById(R.id.closeBtn);
        qqButton = contentView.findViewById(R.id.qq);
        ImageView imageView = contentView.findViewById(R.id.imageView);
        wechatButton = contentView.findViewById(R.id.wechat);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the window underneath keeps input focus and the soft keyboard while
        // the popup is shown.
        setFocusable(false);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        // A fully transparent ColorDrawable is the popup background, so only the inflated
        // content's own drawing is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        closeButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
    }



}
