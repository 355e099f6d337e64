/*
 * On click, dismisses the dialog, formats the source ticket as text, copies it to the clipboard
 * with a confirmation toast, then calls ShopConfigUtil.requestShopData with the ticket's detail
 * and count and the tag "haomaku".
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class CopyNumberClickListener implements View.OnClickListener {
   public final MyNumsAdapter formatter;
   public final Dialog dialog;
   public final TicketRecord source;
   public final Context context;
   public final ShareItem ticket;

   public CopyNumberClickListener(Dialog dialog, MyNumsAdapter formatter, TicketRecord source, Context context, ShareItem ticket) {
      this.dialog = dialog;
      this.formatter = formatter;
      this.source = source;
      this.context = context;
      this.ticket = ticket;
   }

   @Override
   public void onClick(View anchor) {
      this.dialog.dismiss();
      String text = this.formatter.buildTicketText(this.source);
      {
         // The clipboard and the toast use the clicked view's context, while the stored context
         // goes only to requestShopData.
         AppUtils.copyToClipboard(anchor.getContext(), text);
         AppUtils.showToastSafe("已成功复制号码到剪贴板", anchor.getContext());
      }

      ShopConfigUtil.requestShopData(this.context, this.ticket.detail, this.ticket.count, "haomaku");
   }
}
