/*
 * Click handler that calls saveToMyNums on the owner of its SubmitClickListener, ignoring the
 * clicked view.
 */
package unnamed;

import android.view.View;

public final class SaveToMyNumsListener implements View.OnClickListener {
    public final SubmitClickListener owner;

    public SaveToMyNumsListener(SubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.saveToMyNums();
    }
}
