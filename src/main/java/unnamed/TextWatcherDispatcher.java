package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelmebex.core.R$color;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;

/**
 * One text watcher shared by several screens; {@link #type} selects the behaviour
 * and {@link #target} is the object it works on.
 */
public final class TextWatcherDispatcher implements TextWatcher {
    /**
     * Picks the branch in each callback. Types 0, 3, 4 and 10 act after a change, type 6 before
     * it, and the rest during it. Any value not listed in onTextChanged falls to its default
     * branch.
     */
    public final byte type;
    public final Object target;

    /**
     * target must be of the class that the branch for this type casts to. Otherwise the first
     * callback throws ClassCastException.
     */
    public TextWatcherDispatcher(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only type 6 acts here, before the text changes. It sets the chip to the opposite of what
        // the state's isChecked reports.
        switch (this.type) {
            case 6:
                CheckableChipState checkableChipState = (CheckableChipState) this.target;
                checkableChipState.chip.setChecked(!checkableChipState.isChecked());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.type) {
            case 1:
                ChangeNicknameFragment changeNicknameFragment = (ChangeNicknameFragment) this.target;
                // The header button is looked up on every change. Whitespace alone counts as
                // non-empty, so a single space enables it.
                TextView textView = (TextView) changeNicknameFragment.rootView.findViewById(R$id.page_header_setting);
                if (!TextUtils.isEmpty(s.toString())) {
                    textView.setEnabled(true);
                    textView.setTextColor(changeNicknameFragment.getResources().getColor(R$color.white));
                    return;
                } else {
                    textView.setEnabled(false);
                    textView.setTextColor(changeNicknameFragment.getResources().getColor(R$color.gray2));
                    return;
                }
            case 2:
                NickNameFragment nickNameFragment = (NickNameFragment) this.target;
                TextView textView2 = (TextView) nickNameFragment.rootView.findViewById(R$id.page_header_setting);
                if (!TextUtils.isEmpty(s.toString())) {
                    textView2.setEnabled(true);
                    textView2.setTextColor(nickNameFragment.getResources().getColor(R$color.white));
                    return;
                } else {
                    textView2.setEnabled(false);
                    textView2.setTextColor(nickNameFragment.getResources().getColor(R$color.gray2));
                    return;
                }
            case 5:
                TextView textView3 = (TextView) ((PasswordRecoverFragment) this.target).rootView.findViewById(R$id.submit_phone);
                // Enabled only at exactly 11 characters; 10 or 12 characters disable the button.
                if (!TextUtils.isEmpty(s.toString()) && s.length() == 11) {
                    textView3.setEnabled(true);
                    textView3.setBackgroundResource(R$drawable.bg_submit);
                    return;
                } else {
                    textView3.setEnabled(false);
                    textView3.setBackgroundResource(R$color.gray4);
                    return;
                }
            case 7:
                SmsVerificationFragment smsVerificationFragment = (SmsVerificationFragment) this.target;
                // Four or more characters enable submit; three or fewer disable it.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() >= 4) {
                    smsVerificationFragment.submitButton.setEnabled(true);
                    smsVerificationFragment.submitButton.setBackgroundResource(R$drawable.bg_submit);
                    return;
                } else {
                    smsVerificationFragment.submitButton.setEnabled(false);
                    smsVerificationFragment.submitButton.setBackgroundResource(R$color.gray3);
                    return;
                }
            case 8:
                // Only clearing the input switches back to the hot/history view. Typing leaves the
                // current view as it is.
                if (s.length() <= 0) {
                    ((SearchFragment) this.target).updateViewVisibility(true, false, false);
                }
                return;
            case 9:
                SearchView searchView = (SearchView) this.target;
                // Reads the text from p rather than from s and stores it in W before testing it
                // for emptiness.
                boolean empty = TextUtils.isEmpty(searchView.W = searchView.p.getText());
                searchView.v(!empty);
                int visibility = 0;
                // When V is set, N is clear and the text is empty, u is hidden and w is shown. In
                // every other case w is hidden and u is left as it is.
                if (searchView.V && !searchView.N && empty) {
                    searchView.u.setVisibility(8);
                } else {
                    visibility = 8;
                }
                searchView.w.setVisibility(visibility);
                searchView.r();
                searchView.u();
                s.toString();
                return;
            // These types do nothing while the text changes.
            case 0:
            case 3:
            case 4:
            case 6:
            case 10:
                return;
            default:
                UserDescriptionFragment userDescriptionFragment = (UserDescriptionFragment) this.target;
                // Counts the trimmed text of descriptionEdit, not s. For example, "  hello "
                // counts 5 and the counter shows 25. Past 30 the counter goes negative, so 33
                // shows -3.
                int length = userDescriptionFragment.descriptionEdit.getText().toString().trim().toString().length();
                if (length < 0) {
                    return;
                }
                // Remaining characters out of 30.
                userDescriptionFragment.countView.setText("" + (30 - length));
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                // Expects digits only. Integer.parseInt throws NumberFormatException on any other
                // text, or on a value beyond the int range.
                PointsExchangeFragment pointsExchangeFragment = (PointsExchangeFragment) this.target;
                String trim = editable.toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    // Moves the cursor to the end of the trimmed text.
                    pointsExchangeFragment.amountEdit.setSelection(trim.length());
                    // sub is only ever enabled here, never disabled.
                    if (pointsExchangeFragment.maxExchangeAmount > 0) {
                        pointsExchangeFragment.subButton.setEnabled(true);
                    }
                    // add stays enabled up to and including the maximum. With a maximum of 50,
                    // entering 50 keeps it enabled and 51 disables it.
                    if (Integer.parseInt(trim) > pointsExchangeFragment.maxExchangeAmount) {
                        pointsExchangeFragment.addButton.setEnabled(false);
                    } else {
                        pointsExchangeFragment.addButton.setEnabled(true);
                    }
                }
                String text = editable.toString();
                // Parses the untrimmed text, so a leading or trailing space throws here. "12" is
                // shown as "1200"; an empty field shows "0".
                pointsExchangeFragment.descText.setText(TextUtils.isEmpty(text) ? "0" : String.valueOf(Integer.parseInt(text) * 100));
                return;
            case 3:
                TextWatcherProvider textWatcherProvider = (TextWatcherProvider) this.target;
                // The opposite animator is cancelled before the other starts, so both never run at
                // once. The show animation runs only while host.g() is false.
                if (editable.length() <= 0) {
                    textWatcherProvider.showAnimator.cancel();
                    textWatcherProvider.hideAnimator.start();
                    return;
                }
                if (!textWatcherProvider.host.g()) {
                    textWatcherProvider.hideAnimator.cancel();
                    textWatcherProvider.showAnimator.start();
                }
                return;
            case 4:
                EditText editText = ((ExposedDropdownState) this.target).textInputLayout.getEditText();
                if (editText instanceof AutoCompleteTextView) {
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
                    // Defers the work until after this callback by posting it to the view's queue.
                    autoCompleteTextView.post(new TaggedRunnable(this, autoCompleteTextView, (byte) 7, false));
                } else {
                    // A field of another type is only reported; no exception is thrown.
                    DebugLog.reportError("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
                }
                return;
            case 10:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // Calls r with the negation of r0. m gets the current length only while f is set.
                textInputLayout.r(!textInputLayout.r0, false);
                if (textInputLayout.f) {
                    textInputLayout.m(editable.length());
                }
                return;
            default:
                return;
        }
    }

    private final void editableHook1(Editable editable) {
    }

    private final void editableHook2(Editable editable) {
    }

    private final void editableHook3(Editable editable) {
    }

    private final void editableHook4(Editable editable) {
    }

    private final void editableHook5(Editable editable) {
    }

    private final void editableHook6(Editable editable) {
    }

    private final void editableHook7(Editable editable) {
    }

    private final void editableHook8(Editable editable) {
    }

    private final void textHook1(int start, int before, int count, CharSequence s) {
    }

    private final void textHook2(int start, int before, int count, CharSequence s) {
    }

    private final void textHook3(int start, int before, int count, CharSequence s) {
    }

    private final void textHook4(int start, int before, int count, CharSequence s) {
    }

    private final void textHook5(int start, int before, int count, CharSequence s) {
    }

    private final void textHook6(int start, int before, int count, CharSequence s) {
    }

    private final void textHook7(int start, int before, int count, CharSequence s) {
    }

    private final void textHook8(int start, int before, int count, CharSequence s) {
    }

    private final void textHook9(int start, int before, int count, CharSequence s) {
    }

    private final void textHook10(int start, int before, int count, CharSequence s) {
    }

    private final void textHook11(int start, int before, int count, CharSequence s) {
    }

    private final void textHook12(int start, int before, int count, CharSequence s) {
    }

    private final void textHook13(int start, int before, int count, CharSequence s) {
    }

    private final void textHook14(int start, int before, int count, CharSequence s) {
    }

    private final void textHook15(int start, int before, int count, CharSequence s) {
    }

    private final void textHook16(int start, int before, int count, CharSequence s) {
    }
}
