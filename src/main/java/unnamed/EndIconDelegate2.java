/*
 * Base for end-icon behaviours of a TextInputLayout: the constructor caches the layout's context
 * and end icon view for subclasses, which install their behaviour in setUp.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate2 {
    public final Context context;
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;

    public EndIconDelegate2(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.getEndIconView();
    }

    public abstract void setUp();

    /**
     * The default accepts every position; subclasses override this to restrict it.
     */
    public boolean isEnabledAt(int position) {
        return true;
    }
}
