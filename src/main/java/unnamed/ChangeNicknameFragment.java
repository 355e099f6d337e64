/*
 * Lets the user edit a nickname passed in the "nickname" argument and reports the new value back
 * to the hosting activity. onCreateView sets up the header's done button and the input field with
 * its filters and watcher, pre-fills the current name and raises the keyboard; the done button's
 * NameEditClickListener takes over from there. Request replies arrive through RequestCallback:
 * both outcomes first dismiss the loading indicator, and a success with code 1001 returns
 * newNickname to the activity with result 2001 and closes it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pelmebex.core.R$color;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.login.TextDeleteView;

public class ChangeNicknameFragment extends SpecFragment implements RequestCallback {
    public View rootView;

    public TextView saveButton;

    /**
     * Name sent back in the result extra "name"; onSuccess reads it as it stands when the reply
     * arrives.
     */
    public String newNickname;

    /**
     * Value taken from the arguments when the page was created.
     */
    public String originalNickname;

    public TextDeleteView nickNameView;

    public ChangeNicknameFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View r = inflater.inflate(R$layout.fragment_changenickname, container, false);
        rootView = r;

        applySpecTitle("设置名字", r);

        saveButton = (TextView) r.findViewById(R$id.page_header_setting);
        saveButton.setText("完成");
        
        nickNameView = (TextDeleteView) r.findViewById(R$id.nick_name);
        TextDeleteView nickNameView = this.nickNameView;
        
        {
            
            {
                {
                    int color = getResources().getColor(R$color.color_222222);
                    nickNameView.editText.setTextColor(color);
                }
                nickNameView.editText.setHint("请输入名字");
                
                {
                    int color = getResources().getColor(R$color.white);
                    nickNameView.getmLinearLayout().setBackgroundColor(color);
                }
                
                {
                    // Filters run in array order, so the length cap is applied before
                    // NameInputFilter sees the edit.
                    InputFilter[] filters = new InputFilter[2];
                    
                    {
                        // Caps the field at 4 characters: pasting "abcdef" into an empty field
                        // keeps "abcd".
                        InputFilter.LengthFilter filter = new InputFilter.LengthFilter(4);
                        filters[0] = filter;
                    }
                    
                    {
                        InputFilter filter = new NameInputFilter((byte)1);
                        filters[1] = filter;
                    }
                    
                    nickNameView.editText.setFilters(filters);
                }
                
                nickNameView.editText.addTextChangedListener(new TextWatcherDispatcher(this, (byte)1));
                
            }

            // setText also passes through the filters, so a stored name longer than 4 characters
            // is cut, e.g. "abcdef" shows as "abcd"; a missing argument leaves the field empty.
            String nickname = originalNickname = getArguments().getString("nickname");
            nickNameView.editText.setText(nickname);

            saveButton.setOnClickListener(new NameEditClickListener(this));
            // showSoftInput works on the focused view, so focus has to land on the field first.
            nickNameView.editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(nickNameView.editText, 0);
        }
        
        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so this hides the keyboard that onCreateView asked for;
        // nothing happens when the service lookup returns null.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        {

            if (imm != null)
                imm.hideSoftInputFromWindow(nickNameView.editText.getWindowToken(), 0);
        }

    }

    @Override
    public final boolean onError(int code, Object data, Object extra) {
        dismissLoading();
        return super.onError(code, data, extra);
    }

    @Override
    public final void onSuccess(int code, Object data, Object extra) {
        dismissLoading();
        // Other success codes only dismiss the loading indicator.
        if (code == 1001) {
            AppUtils.showToastSafe("设置成功", getActivity());
            Intent i = new Intent();
            i.putExtra("name", newNickname);
            // The caller receives result code 2001 with the new name under "name".
            getActivity().setResult(2001, i);
            getActivity().finish();
        }
    }
}
