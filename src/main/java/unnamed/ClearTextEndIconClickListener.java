/*
 * Holds a ye and, on any click, empties the edit text it exposes, since setText(null) leaves the
 * field empty.
 */
package unnamed;

import android.view.View;

public final class ClearTextEndIconClickListener implements View.OnClickListener {

    public final ye inputLayout;

    public ClearTextEndIconClickListener(ye inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void onClick(View view) {
        // Empties the edit text reached through inputLayout.a.
        this.inputLayout.a.getEditText().setText(null);
    }

}
