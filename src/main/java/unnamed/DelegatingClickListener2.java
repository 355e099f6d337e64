package unnamed;

import android.view.View;

public final class DelegatingClickListener2 implements View.OnClickListener {

    public final SubmitPresenter target;

    public DelegatingClickListener2(SubmitPresenter target) {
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
