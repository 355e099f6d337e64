/*
 * Fills the accessibility node for a TextInputLayout after the wrapped delegate has filled it. The
 * node's text comes from the EditText, or from the hint when the text is empty. Any hint is
 * exposed as hint text, and an error or counter-overflow description marks the node invalid. On
 * API 26 and later the platform setters are used; earlier versions put the same data in the node's
 * extras and compat boolean properties.
 */
package unnamed;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeWrapper compat) {
        AccessibilityNodeInfo info = compat.nodeInfo;
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
        TextInputLayout layout = this.inputLayout;
        EditText editText = layout.getEditText();
        // getEditText may return null, and then the text counts as empty.
        Editable text = editText != null ? editText.getText() : null;
        CharSequence hint = layout.getHint();
        CharSequence error = layout.getError();
        CharSequence counterOverflowDescription = layout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean errorEmpty = TextUtils.isEmpty(error);
        boolean showHint = false;
        // The error flag is on when either the error or the counter-overflow description is
        // non-empty.
        int errorFlag = (errorEmpty && TextUtils.isEmpty(counterOverflowDescription)) ? 0 : 1;
        if (!textEmpty) {
            info.setText(text);
        } else if (!hintEmpty) {
            info.setText(hint);
        }
        if (!hintEmpty) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26) {
                info.setHintText(hint);
            } else {
                // Before API 26, the hint is carried in the node's extras under the
                // AccessibilityNodeInfoCompat key.
                info.getExtras().putCharSequence("androidx.view.accessibility.AccessibilityNodeInfoCompat.HINT_TEXT_KEY", hint);
            }
            // showHint is true only when the field is empty and a hint exists. For example, an
            // empty field with hint "Email" reads the hint as its text and marks it as shown.
            if (textEmpty && !hintEmpty) {
                showHint = true;
            }
            if (sdkInt >= 26) {
                info.setShowingHintText(showHint);
            } else {
                // 4 is the "showing hint text" boolean property
                compat.setBooleanProperty(4, showHint);
            }
        }
        if (errorFlag != 0) {
            // The error text takes priority. The overflow description is used only when the error
            // is empty.
            info.setError(errorEmpty ? counterOverflowDescription : error);
            info.setContentInvalid(true);
        }
    }
}
