/*
 * Operations that a list popup offers its owner: showing state and dismissal, adapter, background,
 * title and hint text, offsets, input method mode, and size.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopupController {
    void dismiss();

    Drawable getBackground();

    int getHeight();

    CharSequence getHintText();

    int getWidth();

    boolean isShowing();

    void setAdapter(ListAdapter adapter);

    void setBackgroundDrawable(Drawable drawable);

    void setHorizontalOffset(int offset);

    void setInputMethodMode(int mode);

    void setTitle(CharSequence title);

    void setVerticalOffset(int offset);

    void setWidthAndHeight(int width, int height);
}
