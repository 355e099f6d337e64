package com.pelmebex.rank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Drop-down list of one filter's options, opened under the filter's tab of a rank list. */
public final class PredictioPopup {
    public final RecyclerView list;
    public final PopupWindow popup;

    public PredictioPopup(Context context) {
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setBackgroundColor(Color.WHITE);
        popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    /** Puts the options into the list; the popup opens later with popup.showAsDropDown. */
    public void show(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
    }
}
