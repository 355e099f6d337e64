/*
 * Closes a screen when clicked. It resolves an Activity from the stored object, either the object
 * itself or a View's context, and passes it to RequestErrorHandler.hideKeyboardAndFinish. Any
 * other object, or a View whose context is not an Activity, makes the click do nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ActivityFinishClickListener implements View.OnClickListener {
    public final Object context;

    public ActivityFinishClickListener(RequestErrorHandler handler, Object context) {
        super();
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        final Object context = this.context;
        if (context instanceof Activity) {
            RequestErrorHandler.hideKeyboardAndFinish((Activity) context);
        } else if (context instanceof View && ((View) context).getContext() instanceof Activity) {
            RequestErrorHandler.hideKeyboardAndFinish((Activity) ((View) this.context).getContext());
        }
    }
}
