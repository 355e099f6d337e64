/*
 * End-icon state for a TextInputLayout whose setUp clears end-icon settings, with the mode byte
 * choosing which ones.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputEndIconReset extends EndIconState {
    public final byte mode;

    public TextInputEndIconReset(TextInputLayout textInputLayout, byte b) {
        super(textInputLayout);
        this.mode = b;
    }

    @Override
    public final void setUp() {
        switch (this.mode) {
            case 0 :
                /* 将end_icon的事件监听移除 */
                this.textInputLayout.setEndIconOnClickListener(null);
                this.textInputLayout.setEndIconOnLongClickListener(null);
                return;
            // Any mode other than 0 clears the click listener, the drawable and the content
            // description, but leaves any long-click listener in place.
            default :
                this.textInputLayout.setEndIconOnClickListener(null);
                this.textInputLayout.setEndIconDrawable(null);
                this.textInputLayout.setEndIconContentDescription(null);
                return;
        }
    }
}
