package unnamed;

import android.view.View;

/**
 * Receives a view and incoming insets, and returns the insets value to use.
 */
public interface WindowInsetsListener {
    fk1 onApplyWindowInsets(View view, fk1 insets);
}
