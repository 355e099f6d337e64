/*
 * Relays a view's focus changes to one of two targets, chosen by the type byte given at
 * construction: 0 drives an exposed dropdown menu delegate, and any other value forwards to a
 * search view's own query-focus listener.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final byte type;
    public final Object obj;

    public FocusChangeHandler(Object obj, byte type) {
        this.type = type;
        this.obj = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                ExposedDropdownMenuDelegate delegate = (ExposedDropdownMenuDelegate) this.obj;
                delegate.textInputLayout.setEndIconActivated(hasFocus);
                // Gaining focus only marks the end icon active; the popup is closed and
                // skipNextPopup cleared only when focus is lost.
                if (!hasFocus) {
                    delegate.setPopupShowing(false);
                    delegate.skipNextPopup = false;
                }
                return;
            default:
                SearchView searchView = (SearchView) this.obj;
                // The listener may be unset, so it is checked first, and the search view itself is
                // passed on in place of the view that changed focus.
                View.OnFocusChangeListener listener = searchView.mOnQueryTextFocusChangeListener;
                if (listener != null) {
                    listener.onFocusChange(searchView, hasFocus);
                }
                return;
        }
    }
}
