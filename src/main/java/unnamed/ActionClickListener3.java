package unnamed;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
    public final PresenterHost presenter;

    public ActionClickListener3(PresenterHost presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click to the presenter's owner; the clicked view is ignored.
        this.presenter.owner.onAction();
    }
}
