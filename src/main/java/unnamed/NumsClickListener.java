package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The save (kind 0) and filter (kind 1) buttons of a picked-number row on the trend screen: both
 * hand the row's text and numbers to NumsTrendAdapter.submitNums, filter opening the filter screen.
 */
public final class NumsClickListener implements View.OnClickListener {
    public final NumsTrendAdapter adapter;
    public final ArrayList<List<String>> nums;
    public final TextView numberView;
    public final byte kind;

    public NumsClickListener(NumsTrendAdapter adapter, ArrayList<List<String>> nums, TextView numberView, byte kind) {
        this.adapter = adapter;
        this.nums = nums;
        this.numberView = numberView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        adapter.submitNums(numberView.getText().toString(), kind == 1, nums);
    }
}
