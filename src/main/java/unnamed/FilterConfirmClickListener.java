/*
 * Confirms a filter selection: when the OK button is clicked, the selected conditions list is
 * packed into a result intent and the fragment's host activity is finished with RESULT_OK, while
 * clicks from any other view do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelmebex.common.model.CommonFilterConditionEntry;
import com.pelmebex.core.R;

public final class FilterConfirmClickListener implements View.OnClickListener {
    public final SavedFilterGroupsFragment fragment;
    public final CommonFilterConditionEntry condition;
    
    public FilterConfirmClickListener(SavedFilterGroupsFragment fragment, CommonFilterConditionEntry condition) {
        this.fragment = fragment;
        this.condition = condition;
    }
    
    /**
     * Only the OK button answers. It returns the selected conditions under the key "data" with
     * RESULT_OK and closes the host activity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            Intent resultIntent = new Intent();
            Bundle data = new Bundle();
            data.putParcelableArrayList("data", condition.conditions);
            resultIntent.putExtras(data);
            // getActivity() is called twice here, so the fragment must still be attached to its
            // activity when the click arrives.
            fragment.getActivity().setResult(Activity.RESULT_OK, resultIntent);
            fragment.getActivity().finish();
        }
    }
}
