package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import unnamed.AnimationEndListener;

/**
 * A picker panel that slides up from the bottom of the activity's content over a dimmed
 * background; a tap on the background dismisses it. Its fields are named as in
 * Android-PickerView: contentContainer the panel, decorView the activity's content view it is added
 * to, rootView the dimmed root holding the panel, dismissing set while the dismiss animation runs,
 * outAnim/inAnim the out/in animations, showing set while shown.
 */
public class BasePickerView {
    public final Context context;
    public final ViewGroup contentContainer;
    public final ViewGroup decorView;
    public final ViewGroup rootView;
    public boolean dismissing;
    public final Animation outAnim;
    public final Animation inAnim;
    public boolean showing;

    public BasePickerView(Context context) {
        this.context = context;
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        inAnim = slide(1f, 0f);
        outAnim = slide(0f, 1f);
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300L);
        return animation;
    }

    public void show() {
        if (!isShowing()) {
            showing = true;
            decorView.addView(rootView);
            contentContainer.startAnimation(inAnim);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null || showing;
    }

    /** Slides the panel out; once the animation ends the picker leaves the window (WheelRunnable kind 2). */
    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        outAnim.setAnimationListener(new AnimationEndListener(this, (byte) 0));
        contentContainer.startAnimation(outAnim);
    }
}
