/*
 * Screen for changing the user's nickname: onCreateView builds the form, fills it with the current
 * name and gives the save button a NicknameSaveClickListener. The request's result comes back to
 * onSuccess or onError, and both hide the loading indicator first.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.core.R$color;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.login.TextDeleteView;
import com.pelmebex.login.UserManager;

/**
 * Edits the nickname passed in the arguments. The save request reports back through
 * RequestCallback.
 */
public class NicknameFragment extends SpecFragment implements RequestCallback {
   public TextView saveButton;
   public TextDeleteView nickNameView;
   /**
    * The name passed in as the "nickname" argument and shown in the field at start.
    */
   public String nickName;
   /**
    * Sent back to the caller under "name" after a successful save.
    */
   public String newNickName;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      View view = inflater.inflate(R$layout.fragment_changenickname, group, false);
      applySpecTitle("昵称", view);
      this.saveButton = (TextView) view.findViewById(R$id.page_header_setting);
      this.saveButton.setText("保存");
      this.nickNameView = (TextDeleteView) view.findViewById(R$id.nick_name);
      view.findViewById(R$id.bottomText).setVisibility(View.GONE);
      this.nickNameView.editText.setTextColor(this.getResources().getColor(R$color.color_222222));
      this.nickNameView.getmLinearLayout().setBackgroundColor(this.getResources().getColor(R$color.white));
      this.nickName = getArguments().getString("nickname");
      this.nickNameView.editText.setText(this.nickName);
      this.saveButton.setOnClickListener(new NicknameSaveClickListener(this));
      return view;
   }

   @Override
   public final void onSuccess(int requestCode, Object result, Object extra) {
      this.dismissLoading();
      // Only request code 1001 is acted on; any other success just hides the loading indicator.
      if (requestCode == 1001) {
         AppUtils.showToastSafe("用户名修改成功", this.getActivity());
         UserManager.getInstance().updateUserInfo(this.getContext());
         Intent intent = new Intent();
         intent.putExtra("name", this.newNickName);
         // setResult must come before finish so the caller receives result code 2001 with the new
         // name.
         this.getActivity().setResult(2001, intent);
         this.getActivity().finish();
      }
   }

   @Override
   public final boolean onError(int requestCode, Object result, Object extra) {
      this.dismissLoading();
      // Returns whatever the base class's onError returns.
      return super.onError(requestCode, result, extra);
   }
}
