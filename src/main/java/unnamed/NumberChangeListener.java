/*
 * Callback that reports the new number of a NumberView, passed together with that view.
 */
package unnamed;

import com.pelmebex.core.view.NumberView;

public interface NumberChangeListener {

    void onNumberChanged(NumberView numberView, int number);
}
