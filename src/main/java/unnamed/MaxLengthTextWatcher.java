/*
 * Keeps a remaining-characters counter and the submit button in step with the dialog's description
 * field on every text change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.pelmebex.core.R;

public final class MaxLengthTextWatcher implements TextWatcher {

    public final ShopAddressFragment dialog;
    public final TextView submitButton;

    public MaxLengthTextWatcher(ShopAddressFragment dialog, TextView submitButton) {
        this.dialog = dialog;
        this.submitButton = submitButton;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length is read from the dialog's field, not from s, and leading and trailing spaces
        // are ignored: "abc " counts as 3 and shows 37 of 40.
        int length = dialog.descriptionEdit.getText().toString().trim().toString().length();
        if (length >= 0) {
            dialog.countText.setText(40 - length + "");
            // Any non-blank text enables the button in white; blank text disables it in gray.
            if (length > 0) {
                submitButton.setEnabled(true);
                submitButton.setTextColor(dialog.getResources().getColor(R.color.white));
                return;
            }
            submitButton.setEnabled(false);
            submitButton.setTextColor(dialog.getResources().getColor(R.color.gray2));
        }
    }
}
