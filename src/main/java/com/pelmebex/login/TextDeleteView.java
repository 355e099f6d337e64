/*
 * Compound input field that inflates a layout holding an EditText, an alert TextView, a clear icon
 * and an eye icon, and registers itself as the text watcher and click listener for them. Styled
 * XML attributes read at construction set the text, hint, size and input type, and decide whether
 * the field is a password field, which in turn fixes which icon shows. After that, non-password
 * fields show or hide the clear icon as text changes, and clicks either empty the text or flip the
 * password variation bit on the input type.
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

public class TextDeleteView extends LinearLayout implements TextWatcher, View.OnClickListener {
    public ImageView deleteImage, eyeImage;
    public EditText editText;
    public TextView alertText;
    public LinearLayout linearLayout;
    /**
     * Set only when attributes are present; a view built from code keeps false, so the clear-icon
     * logic in afterTextChanged applies to it.
     */
    public boolean isPassword;
    /**
     * Starts false, so the first eye click shows the eye_on drawable and removes the password
     * variation bit.
     */
    public boolean passwordVisible = false;

    public TextDeleteView(Context context) {
        super(context);
        initView(context, null);
    }

    public TextDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Both constructors call this after super; with null attrs the styled block is skipped and
     * icon visibility stays as the layout declares it.
     */
    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.text_delete_view, this);

        linearLayout = findViewById(R.id.ll_text);
        editText = findViewById(R.id.edit_text);
        alertText = findViewById(R.id.text_alert);
        deleteImage = findViewById(R.id.delete_image);
        eyeImage = findViewById(R.id.eye);
        // The watcher is attached before the text attribute is applied, so setting XML text
        // already runs afterTextChanged.
        editText.addTextChangedListener(this);
        deleteImage.setOnClickListener(this);
        eyeImage.setOnClickListener(this);

        if (null != attrs) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextDeleteView, 0, 0);

            if (typedArray.hasValue(R.styleable.TextDeleteView_text)) {
                editText.setText(typedArray.getString(R.styleable.TextDeleteView_text));
            }

            if (typedArray.hasValue(R.styleable.TextDeleteView_hint)) {
                editText.setHint(typedArray.getString(R.styleable.TextDeleteView_hint));
            }

            if (typedArray.hasValue(R.styleable.TextDeleteView_textSize)) {
                // The dimension is already converted to pixels, so COMPLEX_UNIT_PX stops
                // setTextSize from scaling it a second time.
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) typedArray.getDimensionPixelSize(R.styleable.TextDeleteView_textSize, 0));
            }

            // This is applied before is_password so the password bit is OR-ed onto the XML input
            // type rather than replaced by it.
            if (typedArray.hasValue(R.styleable.TextDeleteView_android_inputType)) {
                editText.setInputType(typedArray.getInt(R.styleable.TextDeleteView_android_inputType, 0));
            }

            if (typedArray.hasValue(R.styleable.TextDeleteView_is_password) && typedArray.getBoolean(R.styleable.TextDeleteView_is_password, false)) {
                isPassword = true;
                editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                deleteImage.setVisibility(GONE);
                eyeImage.setVisibility(VISIBLE);
            } else {
                isPassword = false;
                // The text attribute was applied above, so preset text makes the clear icon
                // visible from the start.
                deleteImage.setVisibility(editText.getText().length() > 0 ? VISIBLE : GONE);
                eyeImage.setVisibility(GONE);
            }

            // A TypedArray must be recycled after use; nothing reads it past this point.
            typedArray.recycle();
        }
    }

    /**
     * Only swaps the reference; the inflated alert view stays in the layout.
     */
    public void setTextView(TextView tv) {
        this.alertText = tv;
    }


    public void setText(String string) {
        editText.setText(string);
    }


    public String getText() {
        return editText.getText().toString();
    }


    @Override
    public final void afterTextChanged(Editable s) {
        // Password fields never show the clear icon. An empty field hides it with INVISIBLE, which
        // keeps its space, while initView uses GONE.
        if (!isPassword) {
            if (s.length() > 0) {
                AppUtils.setVisibilityAll(VISIBLE, deleteImage);
            } else {
                AppUtils.setVisibilityAll(INVISIBLE, deleteImage);
            }
        }
    }

    public ImageView getDeleteView() {
        return deleteImage;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public LinearLayout getmLinearLayout() {
        return linearLayout;
    }

    @Override
    public void onClick(View view) {
        // Both icons share this listener, so the view id picks the action.
        int id = view.getId();
        if (id == R.id.delete_image) {
            editText.setText("");
        } else if (id == R.id.eye) {
            // Trace: the first click sees false, shows eye_on, clears the bit and sets true; the
            // second click restores the bit, shows eye_off and sets false.
            if (passwordVisible) {
                editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                eyeImage.setImageResource(R.drawable.eye_off);
            } else {
                eyeImage.setImageResource(R.drawable.eye_on);
                editText.setInputType(editText.getInputType() & ~InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            passwordVisible = !passwordVisible;
        }
    }
}
