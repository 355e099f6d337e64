package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;

import java.util.ArrayList;

/** Rows of PredictionNoticeFragment: one notice line each. */
public final class PredictionNoticeAdapter extends BaseItemAdapter {
    public final PredictionNoticeFragment owner;

    public PredictionNoticeAdapter(PredictionNoticeFragment owner, FragmentActivity activity, ArrayList items) {
        super(activity, items, (byte) 1);
        this.owner = owner;
    }

    @Override
    public void bindItem(CategoryViewHolder holder, int position, Object item) {
        holder.setText2(R.id.text, String.valueOf(item));
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.prerank_notice_sub_layout;
    }
}
