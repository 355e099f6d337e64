/*
 * Forwards a click to its owning dropdown delegate, which toggles the dropdown on the delegate's
 * text input.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class AutoCompleteClickListener implements View.OnClickListener {
    public final ExposedDropdownMenuDelegate owner;

    public AutoCompleteClickListener(ExposedDropdownMenuDelegate exposedDropdownMenuDelegate) {
        this.owner = exposedDropdownMenuDelegate;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ExposedDropdownMenuDelegate exposedDropdownMenuDelegate = this.owner;
        // The edit text is cast to AutoCompleteTextView, so a layout holding any other kind of
        // edit text fails here with a ClassCastException.
        exposedDropdownMenuDelegate.toggleDropdown((AutoCompleteTextView) exposedDropdownMenuDelegate.textInputLayout.getEditText());
    }
}
