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
 * background; a tap on the background dismisses it. Field names are the ones its callers use:
 * a the panel, b the activity's content view it is added to, c the dimmed root holding the panel,
 * d set while the dismiss animation runs, e/f the out/in animations, g set while shown.
 */
public class BasePickerView {
    public final Context context;
    public final ViewGroup a;
    public final ViewGroup b;
    public final ViewGroup c;
    public boolean d;
    public final Animation e;
    public final Animation f;
    public boolean g;

    public BasePickerView(Context context) {
        this.context = context;
        b = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        c = new FrameLayout(context);
        c.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        c.setBackgroundColor(0x60000000);
        c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        a = new FrameLayout(context);
        a.setBackgroundColor(Color.WHITE);
        a.setClickable(true);
        c.addView(a, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        f = slide(1f, 0f);
        e = slide(0f, 1f);
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300L);
        return animation;
    }

    public void show() {
        if (!isShowing()) {
            g = true;
            b.addView(c);
            a.startAnimation(f);
        }
    }

    public boolean isShowing() {
        return c.getParent() != null || g;
    }

    /** Slides the panel out; once the animation ends the picker leaves the window (WheelRunnable kind 2). */
    public void dismiss() {
        if (d) {
            return;
        }
        d = true;
        e.setAnimationListener(new AnimationEndListener(this, (byte) 0));
        a.startAnimation(e);
    }
}
