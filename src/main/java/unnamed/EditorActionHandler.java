package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

/**
 * actionType chooses the behaviour and the type target must have: 0 expects a SearchFragment,
 * anything else a SearchView.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final byte actionType;

    public final Object target;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        byte b = this.actionType;
        Object obj = this.target;
        switch (b) {
            case 0:
                // 3 is the IME "search" action
                if (i == 3) {
                    ((SearchFragment) obj).submitSearch();
                    break;
                }
                break;
            // Every action is consumed here, whatever its id.
            default:
                // Submits the query typed so far, as the search key does.
                SearchView searchView = (SearchView) obj;
                searchView.setQuery(searchView.getQuery(), true);
                return true;
        }
        // Returning false after submitting leaves the action to the default handling as well.
        return false;
    }

    public EditorActionHandler(Object obj, byte actionType) {
        this.actionType = actionType;
        this.target = obj;
    }
}
