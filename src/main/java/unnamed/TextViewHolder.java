/*
 * Plain holder that caches the button, title and content TextViews.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHolder {
    public TextView buttonText;
    public TextView titleText;
    public TextView contentText;
}
