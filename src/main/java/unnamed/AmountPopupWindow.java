/*
 * Drop-down popup for picking an amount for a lottery type, where the type string fixed at
 * construction decides which item ids get wired when the popup is shown. showAsDropDown must run
 * before any click can arrive, because it registers this popup as the click listener for that
 * layout's ids. A click then maps the id to an amount and a variant, saves the amount in app
 * preferences and dismisses the popup. Only the amount is persisted; the variant stays in this
 * object.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.pelmebex.core.R$id;

public final class AmountPopupWindow extends PopupWindow implements View.OnClickListener {
   /**
    * Last picked amount, from 1 to 10 depending on the layout; it is 0 until an item is clicked.
    */
   public int amount;
   /**
    * Last picked variant: 0 for the single-number items, 1 or 2 in the default layout, and 2 or 3
    * in the "大乐透" layout.
    */
   public byte variant;
   /**
    * Compared with "大乐透" and "快乐8" to choose the layout; it must not be null, since equals is
    * called on it.
    */
   public final String lotteryType;

   public AmountPopupWindow(String lotteryType, View contentView) {
      // Both sizes of -2 mean wrap content, and the final true makes the popup focusable.
      super(contentView, -2, -2, true);
      this.lotteryType = lotteryType;
   }

   /**
    * Persists only the amount, then closes the popup.
    */
   public final void saveAmountAndDismiss() {
      AppPrefs.instance.putInt(this.amount, "key_selection_amount");
      this.dismiss();
   }

   @Override
   public void onClick(View view) {
      // Ids follow item_<amount>_<variant> or item_<amount>. For example, a tap on item_7_2 sets
      // amount 7 and variant 2, stores 7 and dismisses. An id not listed here leaves the fields
      // unchanged and keeps the popup open.
      int id = view.getId();
      if (id == R$id.item_6_1) {
         this.amount = 6;
         this.variant = 1;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_6_2) {
         this.amount = 6;
         this.variant = 2;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_7_1) {
         this.amount = 7;
         this.variant = 1;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_7_2) {
         this.amount = 7;
         this.variant = 2;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_8_1) {
         this.amount = 8;
         this.variant = 1;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_8_2) {
         this.amount = 8;
         this.variant = 2;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_9_1) {
         this.amount = 9;
         this.variant = 1;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_9_2) {
         this.amount = 9;
         this.variant = 2;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_5_2) {
         this.amount = 5;
         this.variant = 2;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_5_3) {
         this.amount = 5;
         this.variant = 3;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_6_2) {
         this.amount = 6;
         this.variant = 2;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_6_3) {
         this.amount = 6;
         this.variant = 3;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_7_2) {
         this.amount = 7;
         this.variant = 2;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_7_3) {
         this.amount = 7;
         this.variant = 3;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_8_2) {
         this.amount = 8;
         this.variant = 2;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_8_3) {
         this.amount = 8;
         this.variant = 3;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_9_2) {
         this.amount = 9;
         this.variant = 2;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_9_3) {
         this.amount = 9;
         this.variant = 3;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_1) {
         this.amount = 1;
         this.variant = 0;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_2) {
         this.amount = 2;
         this.variant = 0;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_3) {
         this.amount = 3;
         this.variant = 0;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_4) {
         this.amount = 4;
         this.variant = 0;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_5) {
         this.amount = 5;
         this.variant = 0;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_6) {
         this.amount = 6;
         this.variant = 0;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_7) {
         this.amount = 7;
         this.variant = 0;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_8) {
         this.amount = 8;
         this.variant = 0;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_9) {
         this.amount = 9;
         this.variant = 0;
         this.saveAmountAndDismiss();
      } else if (id == R$id.item_10) {
         this.amount = 10;
         this.variant = 0;
         this.saveAmountAndDismiss();
      }

   }

   @Override
   public final void showAsDropDown(View anchor, int xOffset, int yOffset) {
      String type = this.lotteryType;
      // Each branch wires the ids of one layout: ten for "大乐透", item_1 to item_10 for "快乐8", and
      // eight for any other type. The nested helper calls carry the content view from one id to
      // the next with this popup as listener, and the last id is set directly.
      if (type.equals("大乐透")) {
         StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(this.getContentView(), R$id.item_5_2, this), R$id.item_5_3, this), R$id.item_6_2, this), R$id.item_6_3, this), R$id.item_7_2, this), R$id.item_7_3, this), R$id.item_8_2, this), R$id.item_8_3, this), R$id.item_9_2, this).findViewById(R$id.item_9_3).setOnClickListener(this);
      } else if (type.equals("快乐8")) {
         // item_1 is looked up first and wired only when the layout has it; the other ids are
         // expected to exist.
         if (this.getContentView().findViewById(R$id.item_1) != null) {
            this.getContentView().findViewById(R$id.item_1).setOnClickListener(this);
         }

         StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(this.getContentView(), R$id.item_2, this), R$id.item_3, this), R$id.item_4, this), R$id.item_5, this), R$id.item_6, this), R$id.item_7, this), R$id.item_8, this), R$id.item_9, this).findViewById(R$id.item_10).setOnClickListener(this);
      } else {
         StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(StringHelper.bindClickListener(this.getContentView(), R$id.item_6_1, this), R$id.item_6_2, this), R$id.item_7_1, this), R$id.item_7_2, this), R$id.item_8_1, this), R$id.item_8_2, this), R$id.item_9_1, this).findViewById(R$id.item_9_2).setOnClickListener(this);
      }

      // The popup is shown only after all its items are wired.
      super.showAsDropDown(anchor, xOffset, yOffset);
   }
}
