/*
 * Click listener that ignores every click, giving a view a handler that does nothing.
 */
package unnamed;

import android.view.View;

public final class IssueRowNoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
