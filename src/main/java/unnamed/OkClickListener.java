package unnamed;

import android.view.View;

/**
 * OK of the "feedback sent" dialog: the feedback page closes. The action's target is the
 * FeedbackSubmitListener whose reply showed the dialog.
 */
public final class OkClickListener implements View.OnClickListener {
    public final ConsumerAction action;

    public OkClickListener(ConsumerAction action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        ((FeedbackSubmitListener) action.target).fragment.getActivity().finish();
    }
}
