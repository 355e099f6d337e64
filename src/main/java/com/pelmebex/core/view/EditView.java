/*
 * Wraps an inflated key-listening row in a layout that starts hidden; the row holds a text field,
 * a text label and a clickable image. A click on the image hands the trimmed field text to the
 * enter listener, if one is set. Clicks on the label and size changes of the inner layout go to
 * helper objects bound to this view. Callers set the listeners and the label text after
 * construction.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R;

import unnamed.ClearTextClickListener;
import unnamed.EnterClickListener;
import unnamed.SoftKeyScrollListener;
import unnamed.SubmitClickListener;
import unnamed.TypedDelegate;

public class EditView extends LinearLayout {

    public static final int DEFAULT_MODE = 0;//默认的模式
    public final Context context;

    public final EditText editText;//类型是文字
    public final TextView enterTextView;//回车键
    public SoftKeyScrollListener softKeyScrollListener;
    /** Hears the enter button with the typed text; none is set until setOnEnterClickListener. */
    public EnterClickListener enterClickListener;


    public EditView(Context context) {
        this(context, null);
    }

    public EditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden from the start; the constructor never makes it visible.
        this.setVisibility(GONE);
        this.context = context;
        // Inflated without attaching, so the root keeps its XML layout params when it is added
        // next; the root must be a CustomLinearLayoutForKeys or the cast fails.
        final CustomLinearLayoutForKeys customLinearLayoutForKeys = (CustomLinearLayoutForKeys) LayoutInflater.from(context).inflate(R.layout.content, this, false);
        this.addView(customLinearLayoutForKeys);
        editText = (EditText) customLinearLayoutForKeys.findViewById(R.id.et_name);
        enterTextView = (TextView) customLinearLayoutForKeys.findViewById(R.id.enter);

        final View enterImageView = customLinearLayoutForKeys.findViewById(R.id.click);
        //监听键盘的高度
        customLinearLayoutForKeys.setOnSizeChangedListener(new TypedDelegate(this, (byte) 28));

        enterTextView.setOnClickListener(new ClearTextClickListener(this));
        enterImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing.
                if (enterClickListener != null) {
                    enterClickListener.onEnter(getEditViewText());
                }
            }
        });

    }
    /**
     * Returns the field text with leading and trailing whitespace removed, so a field holding only
     * spaces gives an empty string.
     */
    public String getEditViewText() {
        return editText.getText().toString().trim();
    }


    /**
     * 设置键盘上面回车图标的文字
     */
    public void setEnterText(String text) {
        enterTextView.setText(text);
    }



    public void setOnEnterClickListener(EnterClickListener enterClickListener) {
        this.enterClickListener = enterClickListener;
    }

    public void setOnSoftKeyScrollListener(SoftKeyScrollListener l) {
        this.softKeyScrollListener = l;
    }

}
