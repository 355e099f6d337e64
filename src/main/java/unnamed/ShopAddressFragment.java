/*
 * onCreateView builds the edit field with a 40-character cap and NameInputFilter, prefills it from
 * the desc argument and requests the keyboard. Pressing submit sends the trimmed text through
 * UserManager with request code 1003 and shows a spinner. onSuccess for that code returns the
 * address to the activity with result code 2003 and finishes it, while onError only dismisses the
 * spinner before deferring to the base class.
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
import android.widget.EditText;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.login.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑店铺地址的页面，提交成功后把地址回传给宿主页面
 */
public class ShopAddressFragment extends SpecFragment implements View.OnClickListener, RequestCallback {

    public EditText descriptionEdit;
    public TextView countText;

    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_description, container, false);

        applySpecTitle("店铺地址", rootView);

        TextView viewSubmit = rootView.findViewById(R.id.submit);
        viewSubmit.setText("完成");
        descriptionEdit = rootView.findViewById(R.id.edit_description);
        descriptionEdit.setHint("请输入店铺地址");
        // Filters apply in array order, so pasted text is cut to 40 characters before
        // NameInputFilter sees it.
        descriptionEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40), new NameInputFilter((byte) 0)});
        countText = rootView.findViewById(R.id.count);

        // The watcher is attached before the prefill, so both setText calls below pass through it.
        descriptionEdit.addTextChangedListener(new MaxLengthTextWatcher(this, viewSubmit));

        descriptionEdit.setText("");
        // Arguments must be supplied; a missing desc key leaves the field empty.
        Bundle arg = getArguments();
        String description = arg.getString("desc", "");
        descriptionEdit.setText(description);

        AppUtils.setClickListeners(rootView, this, R.id.submit);

        descriptionEdit.requestFocus();
        InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.showSoftInput(descriptionEdit, 0);
        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();

        InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            inputMgr.hideSoftInputFromWindow(descriptionEdit.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // Input made only of whitespace gets a toast and sends nothing.
            if (descriptionEdit.getText().toString().trim().length() > 0) {
                HashMap<String, String> parameters = AppUtils.mapOf("address", descriptionEdit.getText().toString().trim());
                UserManager.getInstance().asyncUpdateStationInfo(1003, parameters, this);
                showLoading();
            } else {
                AppUtils.showToastSafe("请输入地址", getActivity());
            }
        }
    }

    @Override
    public final boolean onError(int requestCode, Object result, Object error) {
        dismissLoading();
        return super.onError(requestCode, result, error);
    }

    @Override
    public final void onSuccess(int requestCode, Object result, Object extra) {
        // The spinner is dismissed for every code, but only 1003 closes the screen.
        dismissLoading();

        if (requestCode == 1003) {
            AppUtils.showToastSafe("设置成功", getActivity());
            Intent intent = new Intent();
            // The field is read again at success time and trimmed the same way as the request;
            // callers must check for result code 2003.
            intent.putExtra("address", descriptionEdit.getText().toString().trim());
            getActivity().setResult(2003, intent);
            getActivity().finish();
        }
    }
}
