package unnamed;

import android.view.View;

public final class SaveAllPicksListener implements View.OnClickListener {
    public final PresenterHost presenter;

    public SaveAllPicksListener(PresenterHost presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // Saves every pick through the presenter's page; the clicked view is ignored.
        this.presenter.page.saveAllToDb();
    }
}
