/*
 * Handles a click in the nickname dialog. The input is trimmed; empty text, or a length outside
 * 2–10, gets a toast. Otherwise state 1 is recorded on the current user and in the "config"
 * preferences. Only a name that differs from the current one is sent through
 * UserManager.asyncUpdateUserInfo with code 1001 and a CodecHolder callback. The dialog is
 * dismissed in every branch, including invalid input.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.pelmebex.core.domain.User;
import com.pelmebex.login.TextDeleteView;
import com.pelmebex.login.UserManager;

public final class NicknameEditClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final Context context;
   public final TextDeleteView input;

   public NicknameEditClickListener(TextDeleteView input, Context context, Dialog dialog) {
      this.input = input;
      this.context = context;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // Passed only to the CodecHolder of the update request; the other branches do not use it.
      RequestErrorHandler errorHandler = new RequestErrorHandler();
      String nickname = this.input.getText().trim();
      boolean empty = TextUtils.isEmpty(nickname);
      Context appContext = this.context;
      if(empty) {
         AppUtils.showToastSafe("输入的昵称不能为空", appContext);
      } else if(nickname.length() >= 2 && nickname.length() <= 10) {
         // An unchanged name skips the network update but still marks state 1 locally.
         if(User.getCurrentUser().name.equals(nickname)) {
            User.getCurrentUser().state = 1;
            SharedPreferences.Editor editor = appContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
            editor.putInt("state", 1);
            // apply() writes the preference in the background without blocking the click.
            editor.apply();
         } else {
            User.getCurrentUser().state = 1;
            SharedPreferences.Editor editor = appContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
            editor.putInt("state", 1);
            editor.apply();
            UserManager.getInstance().asyncUpdateUserInfo(1001, AppUtils.mapOf("name", nickname),
                  new CodecHolder(this, errorHandler, (byte)13, false));
         }
      } else {
         AppUtils.showToastSafe("请输入正确昵称(2到10个字符)", appContext);
      }

      // Runs after every branch, so an invalid name also closes the dialog.
      this.dialog.dismiss();
   }
}
