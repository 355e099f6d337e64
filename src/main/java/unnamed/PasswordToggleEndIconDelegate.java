/*
 * Sets up a TextInputLayout's end icon as a password visibility toggle. The constructor builds
 * three helper listeners once. initialize then installs the eye icon, its content description and
 * a click listener, and registers two of the helpers on the layout. hasPasswordTransformation
 * tells callers whether the text is currently masked.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

public final class PasswordToggleEndIconDelegate extends EndIconDelegate2 {
    public final PasswordIconListener accessibilityListener;
    public final LayoutAttachCallback editTextWatcher;
    public final TextWatcherDispatcher endIconClickListener;

    public PasswordToggleEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
        this.endIconClickListener = new TextWatcherDispatcher(this, (byte) 6);
        this.editTextWatcher = new LayoutAttachCallback(this, (byte) 2);
        this.accessibilityListener = new PasswordIconListener();
    }

    @Override
    public final void initialize() {
        Drawable drawable = DrawableResolver.getDrawable(this.context, R.drawable.design_password_eye);
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.setEndIconDrawable((Drawable) drawable);
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        textInputLayout.setEndIconOnClickListener(new PasswordToggleClickListener(this));
        // The watcher goes into the layout's M list and is also applied at once if the layout's c
        // field is already non-null, so it takes effect even when initialize runs after that
        // point.
        textInputLayout.M.add(this.editTextWatcher);
        if (textInputLayout.c != null) {
            this.editTextWatcher.applyTo(textInputLayout);
        }
        textInputLayout.R_2.add(this.accessibilityListener);
    }

    public final boolean hasPasswordTransformation() {
        TextView editText = this.textInputLayout.getEditText();
        // False when the layout has no edit text; otherwise true only while a
        // PasswordTransformationMethod masks the text.
        return editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
