/*
 * Adapts the platform insets callback to a WindowInsetsListener. Framework insets are wrapped in
 * an InsetsHolder and passed on, and the holder that comes back is unwrapped. Null passes through
 * as null in both directions.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsListenerAdapter implements View.OnApplyWindowInsetsListener {
  public final WindowInsetsListener adapted;

  public InsetsListenerAdapter(WindowInsetsListener adapted) {
    this.adapted = adapted;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    InsetsHolder result =
        this.adapted.onApplyWindowInsets(
            view, windowInsets == null ? null : new InsetsHolder(windowInsets));
    return (WindowInsets) (result != null ? result.insets : null);
  }
}
