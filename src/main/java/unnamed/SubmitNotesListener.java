package unnamed;

import android.view.View;

public final class SubmitNotesListener implements View.OnClickListener {

    public final SubmitPresenter target;

    public SubmitNotesListener(SubmitPresenter target) {
        super();
        this.target = target;
    }

    /**
     * Every click calls submitNotes; the view itself is ignored.
     */
    public void onClick(View v) {
        target.submitNotes();
    }
}
