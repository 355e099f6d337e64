/*
 * An editor-action listener whose behaviour depends on actionType. Value 0 treats the target as a
 * SearchFragment and submits only on the IME search action, returning false so the event is not
 * consumed. Any other value treats the target as a SearchView and resubmits its current query for
 * every action, consuming the event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final byte actionType;

    public final Object target;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        byte b = this.actionType;
        Object obj = this.target;
        switch (b) {
            case 0:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((SearchFragment) obj).submitSearch();
                    break;
                }
                break;
            default:
                // Submits the query typed so far, as the search key does.
                SearchView searchView = (SearchView) obj;
                searchView.setQuery(searchView.getQuery(), true);
                return true;
        }
        return false;
    }

    /**
     * The target must be the type that actionType expects, or onEditorAction throws
     * ClassCastException.
     */
    public EditorActionHandler(Object target, byte actionType) {
        this.actionType = actionType;
        this.target = target;
    }
}
