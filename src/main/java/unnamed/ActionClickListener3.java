package unnamed;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
    public final PresenterHost presenter;

    public ActionClickListener3(PresenterHost presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // Saves every pick through the presenter's page; the clicked view is ignored.
        this.presenter.page.saveAllToDb();
    }
}
