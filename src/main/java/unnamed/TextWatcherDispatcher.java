/*
 * Routes Android TextWatcher callbacks to behaviour picked by a byte type, casting target to the
 * fragment that type needs. Most types act in onTextChanged by enabling or disabling a submit or
 * save view based on the text length. Type 8 restores the search screen's hot view when the field
 * empties, and the default branch updates a remaining-character count. Only type 0 acts in
 * afterTextChanged, where it sets the points-exchange buttons and the converted amount. If type
 * and target's class don't match, the cast throws ClassCastException.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.pelmebex.core.R$color;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;

/**
 * One text watcher shared by several screens; {@link #type} selects the behaviour
 * and {@link #target} is the object it works on.
 */
public final class TextWatcherDispatcher implements TextWatcher {
    /**
     * Picks the branch in each callback. Type 0 acts after a change, the rest during it. Any value not listed in onTextChanged falls to its default
     * branch.
     */
    public final byte type;
    /**
     * Cast on every callback to the class its type requires; it is not checked first.
     */
    public final Object target;

    public TextWatcherDispatcher(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No type acts before the text changes.
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.type) {
            // Types 1 and 2 enable the header save view with white text while the field is
            // non-empty, and disable it with gray2 text when it is empty.
            case 1:
                ChangeNicknameFragment changeNicknameFragment = (ChangeNicknameFragment) this.target;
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
                TextView saveButton = (TextView) nickNameFragment.rootView.findViewById(R$id.page_header_setting);
                if (!TextUtils.isEmpty(s.toString())) {
                    saveButton.setEnabled(true);
                    saveButton.setTextColor(nickNameFragment.getResources().getColor(R$color.white));
                    return;
                } else {
                    saveButton.setEnabled(false);
                    saveButton.setTextColor(nickNameFragment.getResources().getColor(R$color.gray2));
                    return;
                }
            // Type 5 enables submit only at exactly 11 characters; 10 or 12 disable it and set the
            // gray4 background.
            case 5:
                TextView submitButton = (TextView) ((PasswordRecoverFragment) this.target).rootView.findViewById(R$id.submit_phone);
                if (!TextUtils.isEmpty(s.toString()) && s.length() == 11) {
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R$drawable.bg_submit);
                    return;
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R$color.gray4);
                    return;
                }
            // Type 7 needs at least 4 characters, so 3 disables submit and 4 or more enable it.
            case 7:
                SmsVerificationFragment smsVerificationFragment = (SmsVerificationFragment) this.target;
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() >= 4) {
                    smsVerificationFragment.submitButton.setEnabled(true);
                    smsVerificationFragment.submitButton.setBackgroundResource(R$drawable.bg_submit);
                    return;
                } else {
                    smsVerificationFragment.submitButton.setEnabled(false);
                    smsVerificationFragment.submitButton.setBackgroundResource(R$color.gray3);
                    return;
                }
            // Type 8 acts only when the field is empty; typing leaves the views as they are.
            case 8:
                if (s.length() <= 0) {
                    ((SearchFragment) this.target).updateViewVisibility(true, false, false);
                }
                return;
            // These types do nothing while the text changes; type 0 does its work in
            // afterTextChanged.
            case 0:
            case 3:
            case 4:
            case 6:
            case 10:
                return;
            default:
                // Counts the trimmed text of descriptionEdit rather than s, so surrounding spaces
                // don't count: "ab " shows 28. More than 30 characters shows a negative number.
                UserDescriptionFragment userDescriptionFragment = (UserDescriptionFragment) this.target;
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
                // Expects digits only. Text that does not parse as an int counts as above the
                // maximum.
                PointsExchangeFragment pointsExchangeFragment = (PointsExchangeFragment) this.target;
                String trim = editable.toString().trim();
                Integer amount = parseAmount(trim);
                if (!TextUtils.isEmpty(trim)) {
                    // Puts the cursor at the trimmed text's length.
                    pointsExchangeFragment.amountEdit.setSelection(trim.length());
                    // The sub button is only ever enabled here, never disabled, and only when
                    // maxExchangeAmount is above 0.
                    if (pointsExchangeFragment.maxExchangeAmount > 0) {
                        pointsExchangeFragment.subButton.setEnabled(true);
                    }
                    // Equal to the maximum is allowed: with a maximum of 50, 50 enables add and 51
                    // disables it.
                    if (amount == null || amount > pointsExchangeFragment.maxExchangeAmount) {
                        pointsExchangeFragment.addButton.setEnabled(false);
                    } else {
                        pointsExchangeFragment.addButton.setEnabled(true);
                    }
                }
                String text = editable.toString();
                // Uses the trimmed value; text that is not a number shows "0". "12" is
                // shown as "1200"; an empty field shows "0".
                pointsExchangeFragment.descText.setText(amount == null ? "0" : String.valueOf(amount * 100L));
                return;
            default:
                return;
        }
    }

    /**
     * Returns null for empty, non-numeric or out-of-range text; a sign is accepted, so "-5" gives
     * -5.
     */
    private static Integer parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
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
