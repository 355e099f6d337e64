/*
 * Turns each ranked UserRecord of the notice fragment's list into one text line of the
 * prerank_notice_sub_layout row, joining the record's rank, its user's name and its nInM value.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;

import java.util.ArrayList;

/** Rows of PredictionNoticeFragment: one ranked master a line (rank, name, hits). */
public final class PredictionNoticeAdapter extends BaseItemAdapter {
    public final PredictionNoticeFragment owner;

    public PredictionNoticeAdapter(PredictionNoticeFragment owner, FragmentActivity activity, ArrayList items) {
        super(activity, items, (byte) 1);
        this.owner = owner;
    }

    @Override
    public void bindItem(CategoryViewHolder holder, int position, Object item) {
        UserRecord record = (UserRecord) item;
        // The record must carry a user; for example, rank 3 with nInM "5" shows as "3. " then the
        // name, two spaces and "5".
        holder.setText(R.id.text, record.rank + ". " + record.user.name + "  " + record.nInM);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.prerank_notice_sub_layout;
    }
}
