/*
 * Shows an honor-detail dialog on click. Each click builds a new common_dialog-styled Dialog from
 * dialog_add_honor. It loads the image URL into the head view with Glide, shows the title and
 * subtitle, and joins the key/value items into one text block. The cancel button gets a
 * DismissDialogClickListener bound to that dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.R$style;

import java.util.List;

public final class HonorDetailClickListener implements View.OnClickListener {
   public final List items;
   public final String imageUrl;
   public final String subtitle;
   public final String title;
   public final int itemCount;
   public final ExpertPredictionDetailFragment host;

   public HonorDetailClickListener(ExpertPredictionDetailFragment host, String imageUrl, String title, String subtitle, List items, int itemCount) {
      this.host = host;
      this.imageUrl = imageUrl;
      this.title = title;
      this.subtitle = subtitle;
      this.items = items;
      this.itemCount = itemCount;
   }

   @Override
   public void onClick(View view) {
      // The context is read from the host fragment at click time and is used for both the Dialog
      // and the Glide load.
      final Context context = this.host.getContext();

      final Dialog dialog = new Dialog(context, R$style.common_dialog);
      dialog.setContentView(R$layout.dialog_add_honor);
      ImageView headView = (ImageView)dialog.findViewById(R$id.iv_honor_more_head);
      TextView nameView = (TextView)dialog.findViewById(R$id.tv_item_current_forecast_name);
      TextView numView = (TextView)dialog.findViewById(R$id.tv_item_current_forecast_num);
      TextView contentView = (TextView)dialog.findViewById(R$id.tv_item_item_honor_content);
      final TextView detailView = (TextView)dialog.findViewById(R$id.tv_item_item_honor_more);

      com.bumptech.glide.Glide.with(context).load(imageUrl).into(headView);

      nameView.setText(this.title);
      numView.setText(subtitle);

      // one "value   key" line per entry
      StringBuilder content = new StringBuilder();

      for(int i = 0; i < this.items.size(); ++i) {
         StringBuilder line = new StringBuilder();
         line.append(((PickerState.KeyValue)this.items.get(i)).value);
         line.append("   ");
         line.append(((PickerState.KeyValue)this.items.get(i)).key);
         String separator;
         // The newline goes only between entries. Two items give "v1   k1\nv2   k2" with no
         // trailing newline, and an empty list leaves the content empty.
         if (i < this.items.size() - 1) {
            separator = "\n";
         } else {
            separator = "";
         }

         line.append(separator);
         content.append(line.toString());
      }

      // This line only ever makes the more-detail view visible. Below 4 it keeps the layout's own
      // visibility. itemCount is a separate constructor value, not items.size().
      if (this.itemCount >= 4) {
         detailView.setVisibility(View.VISIBLE);
      }

      contentView.setText(content.toString());
      dialog.findViewById(R$id.btn_cancel).setOnClickListener(new DismissDialogClickListener(dialog));
      dialog.show();

   }
}
