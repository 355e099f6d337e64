package unnamed;

import android.os.Vibrator;
import android.view.View;

import com.pelmebex.core.view.NumsView;

public final class NumsItemClickListener implements View.OnClickListener {
    public final BallSelectorPanel numsPanel;
    public final NumsView numsView;
    public final int index;

    public NumsItemClickListener(BallSelectorPanel panel,
                          NumsView numsView,
                          int position) {
        this.numsPanel = panel;
        this.numsView = numsView;
        this.index = position;
    }

    @Override
    public void onClick(View v) {
        // The row's shake icon picks the row's count (index) of balls at random, then vibrates for
        // 50 ms only if the panel has a vibrator.
        this.numsView.randomSelect(this.index);

        Vibrator vibrator = this.numsPanel.vibrator;
        if(vibrator != null){
            vibrator.vibrate(50);
        }
    }
}
