/*
 * Click handler for FilterFragment that removes both the condition items and the original items
 * from the fragment's storage, then finishes the host activity.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.R;

public final class DeleteClickListener implements View.OnClickListener {

    public final FilterFragment owner;

    public DeleteClickListener(FilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Clicks on any view other than btn_delete are ignored.
        if (v.getId() == R.id.btn_delete) {
            FilterFragment that = owner;
            that.storage.deleteEntries(that.conditionItems);
            that.storage.deleteEntries(that.originalItems);
            that.getActivity().finish();
        }
    }
}
