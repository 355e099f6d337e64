/*
 * Cancels the wrapped bottom sheet dialog on click when it is showing, a flag on the dialog is
 * set, and the theme's windowCloseOnTouchOutside attribute allows it.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetCloseListener implements View.OnClickListener {
   public final BottomSheetDialog dialog;

   public BottomSheetCloseListener(BottomSheetDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      BottomSheetDialog dialog = this.dialog;
      if (dialog.e && dialog.isShowing()) {
         // The attribute is read only while the guard flag is clear, with true as its default;
         // later clicks reuse the stored result.
         if (!dialog.g) {
            TypedArray array = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            dialog.f = array.getBoolean(0, true);
            array.recycle();
            dialog.g = true;
         }

         if (dialog.f) {
            dialog.cancel();
         }
      }

   }
}
