/*
 * When the dropdown is dismissed, it sets g to true, stores the current time in milliseconds in i,
 * and then calls d(false) on the held fp object.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class DismissTimestampListener implements AutoCompleteTextView.OnDismissListener {
    public final fp popup;

    public DismissTimestampListener(fp popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        fp popup = this.popup;
        popup.g = true;
        popup.i = System.currentTimeMillis();
        popup.d(false);
    }
}
