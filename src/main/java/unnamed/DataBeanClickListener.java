package unnamed;

import android.view.View;

/** A recently viewed master (RecentPreviewDbManager row): opens that master's plan for the lottery it was viewed under. */
public final class DataBeanClickListener implements View.OnClickListener {
    public final MyListAdapter adapter;
    public final DataBean record;

    public DataBeanClickListener(MyListAdapter adapter, DataBean record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        // index holds the master's user id and url the lottery key
        ExpertLauncher.startMasterDetail(adapter.context, record.url, String.valueOf(record.index), "", "\u6700\u8fd1\u6d4f\u89c8");
    }
}
