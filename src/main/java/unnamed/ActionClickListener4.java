/*
 * Click handler for a record list row. It saves the row's record through AppUtils, which shows a
 * loading dialog, using the owning adapter's context.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener4 implements View.OnClickListener {
    public final RecordListAdapter owner;
    public final RecordItem data;

    public ActionClickListener4(RecordListAdapter owner, RecordItem data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        AppUtils.saveRecordWithLoadingDialog(this.owner.context, data.record);
    }
}
