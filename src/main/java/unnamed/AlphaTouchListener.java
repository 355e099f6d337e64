package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback: the view dims while pressed and returns to full opacity when released; the touch
 * goes on to the view's own handling.
 */
public final class AlphaTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1.0f);
                break;
            default:
                break;
        }
        return false;
    }
}
