/*
 * A popup for choosing one amount out of 1, 3, 5, 10, 20, 30 or 50. A tap on an item sets amount,
 * hands it to the app settings under "key_selection_amount" and closes the popup. showAsDropDown
 * wires the seven item views to onClick just before showing, so the content view must be set and
 * must hold all seven ids, or the lookup yields null and the call throws.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.pelmebex.core.R;

import unnamed.AppPrefs;

public class SelectionListPopupWindow extends PopupWindow implements View.OnClickListener
{

    public SelectionListPopupWindow(Context context)
    {
        super(context);
        // The Context constructor starts at 5, the no-argument one reads the stored value with 5
        // as default, and the View constructor leaves amount at 0.
        amount = 5;
    }

    public SelectionListPopupWindow(View view, int width, int height, boolean focusable)
    {
        super(view, width, height, focusable);
    }

    public SelectionListPopupWindow()
    {
        amount = AppPrefs.settings.preferences.getInt("key_selection_amount", 5);
    }

    public int amount;

    public final void saveAndDismiss()
    {
        // amount goes in first and the key second, in the order this putInt takes them.
        AppPrefs.settings.putInt(amount, "key_selection_amount");
        dismiss();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // Views with any other id change nothing and leave the popup open.
        if(id == R.id.item_1)
        {
            amount = 1;
            saveAndDismiss();
        }
        else if (id == R.id.item_3)
        {
            amount = 3;
            saveAndDismiss();
        }
        else if (id == R.id.item_5)
        {
            amount = 5;
            saveAndDismiss();
        }
        else if (id == R.id.item_10)
        {
            amount = 10;
            saveAndDismiss();
        }
        else if (id == R.id.item_20)
        {
            amount = 20;
            saveAndDismiss();
        }
        else if (id == R.id.item_30)
        {
            amount = 30;
            saveAndDismiss();
        }
        else if (id == R.id.item_50)
        {
            amount = 50;
            saveAndDismiss();
        }
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff)
    {
        getContentView().findViewById(R.id.item_1).setOnClickListener(this);
        getContentView().findViewById(R.id.item_3).setOnClickListener(this);
        getContentView().findViewById(R.id.item_5).setOnClickListener(this);
        getContentView().findViewById(R.id.item_10).setOnClickListener(this);
        getContentView().findViewById(R.id.item_20).setOnClickListener(this);
        getContentView().findViewById(R.id.item_30).setOnClickListener(this);
        getContentView().findViewById(R.id.item_50).setOnClickListener(this);

        super.showAsDropDown(anchor, xoff, yoff);
    }
}
