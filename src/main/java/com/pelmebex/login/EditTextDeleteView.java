/*
 * A compound input that inflates an edit text, a clear icon, a password eye icon and an alert text
 * into itself. Attributes from XML set the initial text, hint, size and input type, and decide
 * whether the view is a password field. That choice controls which icon shows. When not in
 * password mode, typing shows or hides the clear icon. Clicks clear the text or toggle the
 * password variation bit of the input type.
 */
package com.pelmebex.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R;

import unnamed.AppUtils;

public class EditTextDeleteView extends LinearLayout implements TextWatcher, View.OnClickListener {

    public EditText editText;
    public ImageView deleteImage;
    public ImageView eyeImage;
    public TextView alertText;
    public boolean passwordMode;
    /**
     * Starts true, so the first eye click adds the password variation and switches to the hide_pwd
     * icon.
     */
    public boolean passwordHidden = true;



    public EditTextDeleteView(Context context) {
        super(context);
        // With null attrs the attribute block is skipped: passwordMode stays false and both icons
        // keep the visibility set in the layout.
        init(context, null);
    }

    public EditTextDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        //get current template view
        LayoutInflater.from(context).inflate(R.layout.binding_phone_et, this);
        //init current view items
        editText = findViewById(R.id.edit_text);
        deleteImage = findViewById(R.id.delete_image);
        alertText = findViewById(R.id.text_alert);
        eyeImage = findViewById(R.id.eye);
        editText.addTextChangedListener(this);
        deleteImage.setOnClickListener(this);
        eyeImage.setOnClickListener(this);
        // 读取自定义属性
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextDeleteView, 0, 0);
            if (typedArray.hasValue(R.styleable.TextDeleteView_text)) {
                editText.setText(typedArray.getString(R.styleable.TextDeleteView_text));
            }
            if (typedArray.hasValue(R.styleable.TextDeleteView_hint)) {
                editText.setHint(typedArray.getString(R.styleable.TextDeleteView_hint));
            }
            if (typedArray.hasValue(R.styleable.TextDeleteView_textSize)) {
                // getDimensionPixelSize already returns pixels, so the size is applied with
                // COMPLEX_UNIT_PX to avoid scaling it a second time.
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.TextDeleteView_textSize, 0));
            }

            // 设置文本类型
           if (typedArray.hasValue(R.styleable.TextDeleteView_android_inputType)) {
               editText.setInputType(typedArray.getInt(R.styleable.TextDeleteView_android_inputType, 0));
           }

            // 是否是密码输入框
            boolean isMode = false;
            if (typedArray.hasValue(R.styleable.TextDeleteView_is_password)) {
                isMode = typedArray.getBoolean(R.styleable.TextDeleteView_is_password, false);
            }

            if (!isMode) { // 不是密码输入框
                passwordMode = false;
                // The clear icon starts visible only when the initial text from the attributes is
                // non-empty.
                deleteImage.setVisibility(editText.getText().length() > 0 ? VISIBLE : GONE);
                eyeImage.setVisibility(GONE); // 不是密码框
            }else { // 密码输入框
                passwordMode = true;
                deleteImage.setVisibility(GONE);
                eyeImage.setVisibility(VISIBLE); // 是密码框
            }

            // The TypedArray is recycled only after every attribute above has been read.
            typedArray.recycle();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // In password mode the clear icon's visibility is never changed here.
        if (!passwordMode) {
            if (s.length() > 0) {
                AppUtils.setVisibilityAll(View.VISIBLE, deleteImage);
            } else {
                // Unlike the GONE used in init, INVISIBLE keeps the icon's space, so the text
                // width stays steady once editing starts.
                AppUtils.setVisibilityAll(View.INVISIBLE, deleteImage);
            }
        }
    }

    private void setTextView(String text1) {
        alertText.setText(text1);

    }

    @Override
    public void onClick(View view) {
        int iconId = view.getId();
        if(iconId == R.id.delete_image) {
            this.editText.setText("");
        }
        else if(iconId == R.id.eye) {
            if(passwordHidden) {
                // The variation bit is OR-ed into the current input type, so the input class is
                // kept; for example, text class 0x1 becomes 0x81. Clearing it with AND-NOT below
                // restores 0x1.
                this.editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                this.eyeImage.setImageResource(R.drawable.hide_pwd);
            }
            else {
                this.eyeImage.setImageResource(R.drawable.eye_on);
                this.editText.setInputType(editText.getInputType() & ~InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            // The flag is flipped only after the matching input type and icon are applied, so each
            // click swaps between the two states.
            passwordHidden = !passwordHidden;
        }
    }

    public String getText(){
        return this.editText.getText().toString();
     }

    public void setText(String text){
        this.editText.setText( text);
    }

}
