/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout), which no registry serves: Material's
 * TabLayout does the work; the xTab* attributes it shares with TabLayout are handed on to it.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.pelmebex.core.R$styleable;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these xTab attributes are read. Others that XTabLayout itself supports, such as the
        // indicator width, are ignored here.
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.XTabLayout);
        if (a.hasValue(R$styleable.XTabLayout_xTabIndicatorColor)) {
            setSelectedTabIndicatorColor(a.getColor(R$styleable.XTabLayout_xTabIndicatorColor, 0));
        }
        if (a.hasValue(R$styleable.XTabLayout_xTabIndicatorHeight)) {
            setSelectedTabIndicatorHeight(a.getDimensionPixelSize(R$styleable.XTabLayout_xTabIndicatorHeight, 0));
        }
        if (a.hasValue(R$styleable.XTabLayout_xTabTextColor)) {
            int normal = a.getColor(R$styleable.XTabLayout_xTabTextColor, 0);
            setTabTextColors(normal, a.getColor(R$styleable.XTabLayout_xTabSelectedTextColor, normal));
        }
        if (a.hasValue(R$styleable.XTabLayout_xTabBackgroundColor)) {
            setBackgroundColor(a.getColor(R$styleable.XTabLayout_xTabBackgroundColor, 0));
        }
        if (a.hasValue(R$styleable.XTabLayout_xTabMode)) {
            setTabMode(a.getInt(R$styleable.XTabLayout_xTabMode, MODE_FIXED));
        }
        if (a.hasValue(R$styleable.XTabLayout_xTabGravity)) {
            setTabGravity(a.getInt(R$styleable.XTabLayout_xTabGravity, GRAVITY_FILL));
        }
        a.recycle();
    }
}
