package unnamed;

import android.view.View;

/**
 * "Save to lottery notes" of the generated-numbers page: hands every generated line to
 * NumberPickFragment.submitAll.
 */
public final class SubmitAllClickListener implements View.OnClickListener {
    public final NumberPickFragment page;

    public SubmitAllClickListener(NumberPickFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.submitAll();
    }
}
