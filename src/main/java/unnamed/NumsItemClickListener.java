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
        // Passes the fixed position to the number view, then vibrates for 50 ms only if the panel
        // has a vibrator.
        this.numsView.onClick(this.numsView.getSubItem(this.index));

        Vibrator vibrator = this.numsPanel.vibrator;
        if(vibrator != null){
            vibrator.vibrate(50);
        }
    }
}
