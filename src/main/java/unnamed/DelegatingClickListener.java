/*
 * Click listener that forwards each click to the wrapped NumsSelectionClickListener's host by
 * calling submitSingle with that listener's numsView. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final NumsSelectionClickListener target;

    public DelegatingClickListener(NumsSelectionClickListener numsSelectionClickListener) {
        this.target = numsSelectionClickListener;
    }

    @Override
    public void onClick(View view) {
        NumsSelectionClickListener target = this.target;
        target.host.submitSingle(target.numsView);
    }
}
