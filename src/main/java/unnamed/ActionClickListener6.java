package unnamed;

import android.view.View;

public final class ActionClickListener6 implements View.OnClickListener {
    public final SubmitClickListener owner;

    public ActionClickListener6(SubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The host is read at click time, not when the listener is built.
        owner.owner.saveToMyNums();
    }
}
