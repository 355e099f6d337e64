package com.pelmebex.rank;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.OnTabSelectedListener;

/**
 * A row of equal tabs (title, with an icon above it when one is given) for the host activity's
 * pages. A tapped tab is reported to the listener; selectTab marks one tab as selected.
 */
public class TabStrip extends LinearLayout {
    static final int SELECTED_COLOR = Color.parseColor("#D32F2F");
    static final int NORMAL_COLOR = Color.parseColor("#333333");

    public OnTabSelectedListener listener;
    public int selectedTab = -1;

    public TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    /** One tab per title; icons holds a drawable id per tab (0 for none). Hidden when showTabs is false. */
    public void populateTabs(ArrayList titles, ArrayList icons, boolean showTabs) {
        removeAllViews();
        int height = (int) (44 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText((String) titles.get(i));
            tab.setTextColor(NORMAL_COLOR);
            int icon = i < icons.size() ? (Integer) icons.get(i) : 0;
            if (icon != 0) {
                tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.selectPage(position, true);
                    }
                }
            });
            addView(tab, new LayoutParams(0, height, 1));
        }
        setVisibility(showTabs ? VISIBLE : GONE);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the tab at position as selected (and focuses it when asked); the others as not. */
    public void selectTab(int position, boolean requestFocus) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            if (selected && requestFocus) {
                tab.requestFocus();
            }
        }
        selectedTab = position;
    }
}
