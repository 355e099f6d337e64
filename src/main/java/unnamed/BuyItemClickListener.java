/*
 * Click handler for a buy item shown by LotteryItemAdapter, with the action set by the mode byte.
 * Mode 0 opens LotteryCodeFragment through HostActivity for a logged-in user and the login screen
 * otherwise. Modes 1 and 2 both pass the item id and order id to host.openFragment. Mode 3 shows a
 * dialog with the shop's shopWeixin value, whose OK button copies it through a mode 5 listener.
 * Mode 4 copies it at once. The two constructors differ only in argument order.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.login.LoginActivity;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class BuyItemClickListener implements View.OnClickListener {
   public final byte mode;
   public final BuyItemInfo item;
   public final LotteryItemAdapter host;

   public BuyItemClickListener(LotteryItemAdapter host, BuyItemInfo item, byte mode) {
      this.mode = mode;
      this.host = host;
      this.item = item;
   }

   public BuyItemClickListener(BuyItemInfo item, LotteryItemAdapter host, byte mode) {
      this.mode = mode;
      this.item = item;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      byte mode = this.mode;
      String text = null;
      BuyItemInfo item = this.item;
      LotteryItemAdapter host = this.host;
      switch (mode) {
         case 0: {
            Long id;
            String idText;
            // A null item or a null id gives a null id string; for example, id 42 becomes "42".
            if (item != null && (id = item.id) != null) {
               idText = String.valueOf(id.longValue());
            } else {
               idText = null;
            }
            String title = item != null ? item.description : null;
            boolean loggedIn = User.isCurrentUserLogin();
            Context context = (Context) host.context;
            if (loggedIn) {
               FragmentSpec spec = new FragmentSpec(LotteryCodeFragment.class.getName(), null);
               spec.putString("id", idText);
               spec.putString("title", title);
               HostActivity.startFragmentSpec(context, spec);
            } else {
               LoginActivity.startLoginWithSpec(context, null);
            }
            return;
         }
         case 1: {
            Long id;
            String idText;
            if (item != null && (id = item.id) != null) {
               idText = String.valueOf(id.longValue());
            } else {
               idText = null;
            }
            // orderId is unboxed with intValue, so a non-null item needs an orderId. text is still
            // null here, so a null item passes null.
            host.openFragment(idText, item != null ? String.valueOf(item.orderId.intValue()) : text);
            return;
         }
         case 2: {
            Long id;
            String idText;
            if (item != null && (id = item.id) != null) {
               idText = String.valueOf(id.longValue());
            } else {
               idText = null;
            }
            // Same as mode 1.
            host.openFragment(idText, item != null ? String.valueOf(item.orderId.intValue()) : text);
            return;
         }
         case 3: {
            // text is null at this point, so with a null item the concatenation appends "null".
            String content = ("店主微信：" + (item != null ? item.shopWeixin : text));
            Context context = (Context) host.context;
            // This mode 5 listener runs the default branch, which copies only when the clicked
            // view is btn_ok.
            BuyItemClickListener copyListener = new BuyItemClickListener(host, item, (byte) 5);
            Dialog dialog = new Dialog(context, R.style.common_dialog);
            dialog.setContentView(R.layout.buy_lottery_dialog);
            // One ActionClickListener5 serves both OK and cancel; it receives the dialog and the
            // copy listener.
            ActionClickListener5 dialogListener = new ActionClickListener5(dialog, copyListener, (byte) 3);
            View okView = dialog.findViewById(R.id.btn_ok);
            if (okView != null) {
               okView.setOnClickListener(dialogListener);
            }

            TextView okButton = (Button) dialog.findViewById(R.id.btn_ok);
            if (okButton != null) {
               okButton.setText("复制微信号");
            }

            View cancelView = dialog.findViewById(R.id.btn_cancel);
            if (cancelView != null) {
               cancelView.setOnClickListener(dialogListener);
            }

            TextView contentView = (TextView) dialog.findViewById(R.id.content);
            if (contentView != null) {
               contentView.setText(content);
            }

            // The dialog is shown only if it is not already showing and the Activity behind
            // host.context is not finishing; otherwise it is dismissed. This cast requires
            // host.context to be an Activity.
            if (!dialog.isShowing() && !((Activity) context).isFinishing()) {
               dialog.show();
            } else {
               dialog.dismiss();
            }
            return;
         }
         case 4: {
            Context context = (Context) host.context;
            // Copies the raw shopWeixin value, which is null for a null item.
            AppUtils.copyToClipboard(context, item != null ? item.shopWeixin : text);
            AppUtils.showToastSafe("复制成功", context);
            return;
         }
         default: {
            // Copy button of the dialog built in case 3
            Context context = (Context) host.context;
            // Clicks on any view other than btn_ok do nothing here.
            if (view.getId() == R.id.btn_ok) {
               // A null or empty shopWeixin copies an empty string; otherwise the value itself is
               // copied.
               if (TextUtils.isEmpty(item != null ? item.shopWeixin : null)) {
                  text = "";
               } else if (item != null) {
                  text = item.shopWeixin;
               }
               AppUtils.copyToClipboard(context, text);
               AppUtils.showToastSafe("微信号已经复制到剪切板", context);
            }
            return;
         }
      }
   }
}
