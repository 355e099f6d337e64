/*
 * Callback that gets a view, its insets and an IntRect and returns WindowInsetsCompat.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {
    WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat, IntRect intRect);
}
