/*
 * Screen for editing a phone number, filled in onCreateView from the phone argument. Input is
 * capped at 11 characters by a LengthFilter followed by a NameInputFilter. A TextWatcherDispatcher
 * watches typing, and the header button runs SaveNickNameListener. The fragment is its own
 * RequestCallback: both outcomes dismiss the loading indicator first, and a success for loader id
 * 2002 returns the phone field to the calling Activity and finishes it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.login.TextDeleteView;

public class NickNameFragment extends SpecFragment implements RequestCallback {
   public TextDeleteView nickNameView;
   /**
    * Returned as the "phone" extra when loader 2002 succeeds.
    */
   public String phone;
   public TextView saveButton;
   public TextView bottomTextView;
   public View rootView;

   /** Builds the phone number editor and opens the soft keyboard. */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_changenickname, container, false);
      this.rootView = view;
      BaseBundle arguments = getArguments();
      String empty = "";
      String initialPhone;
      // A missing arguments Bundle leaves the field empty; a missing "phone" key gives null, which
      // the TextUtils.isEmpty check below also turns into empty text.
      if (arguments != null) {
         initialPhone = arguments.getString("phone");
      } else {
         initialPhone = "";
      }

      this.applySpecTitle("设置电话", view);
      (this.saveButton = (TextView) view.findViewById(R.id.page_header_setting)).setText("完成");
      this.nickNameView = (TextDeleteView) view.findViewById(R.id.nick_name);
      this.bottomTextView = (TextView) view.findViewById(R.id.bottomText);
      this.nickNameView.editText.setHint("请输入手机号");
      this.nickNameView.editText.setText(!TextUtils.isEmpty(initialPhone) ? initialPhone : empty);
      // The phone keypad comes up.
      this.nickNameView.editText.setInputType(InputType.TYPE_CLASS_PHONE);
      this.nickNameView.editText.setTextColor(this.getResources().getColor(R.color.color_222222));
      this.nickNameView.getmLinearLayout().setBackgroundColor(this.getResources().getColor(R.color.white));
      // Filters run in array order, so the 11-character cap applies before NameInputFilter mode 2.
      this.nickNameView.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), new NameInputFilter((byte) 2)});
      this.bottomTextView.setVisibility(View.GONE);
      this.nickNameView.editText.addTextChangedListener(new TextWatcherDispatcher(this, (byte) 2));
      this.saveButton.setOnClickListener(new SaveNickNameListener(this));
      // Focus is requested before showSoftInput, because the input method opens only for a focused
      // view.
      this.nickNameView.editText.requestFocus();
      ((InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.nickNameView.editText, 0);
      return this.rootView;
   }

   /** Hides the soft keyboard. */
   @Override
   public final void onPause() {
      super.onPause();
      // The service lookup result is null-checked, but nickNameView is not, so onPause relies on
      // onCreateView having run.
      InputMethodManager inputManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (inputManager != null) {
         inputManager.hideSoftInputFromWindow(this.nickNameView.editText.getWindowToken(), 0);
      }
   }

   @Override
   public final boolean onError(int loaderId, Object data, Object extra) {
      // Loading is dismissed before the base class handles the error and decides the return value.
      this.dismissLoading();
      return super.onError(loaderId, data, extra);
   }

   @Override
   public final void onSuccess(int loaderId, Object data, Object extra) {
      this.dismissLoading();
      // Any other loader id only dismisses the loading indicator.
      if (loaderId == 2002) {
         AppUtils.showToastSafe("设置成功", this.getActivity());
         Intent intent = new Intent();
         intent.putExtra("phone", this.phone);
         // The result code 2002 matches the loader id, and the caller reads the number from the
         // "phone" extra.
         this.getActivity().setResult(2002, intent);
         this.getActivity().finish();
      }

   }
}
