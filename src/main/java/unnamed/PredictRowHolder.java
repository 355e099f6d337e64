package unnamed;

import android.widget.TextView;

import com.pelmebex.core.view.WrapLinearLayout;

/** The views of one past-issue row of PredictHistoryAdapter, kept in the row's tag. */
public final class PredictRowHolder {
    public TextView issueView;
    public TextView statusView;
    public WrapLinearLayout actualNumsContainer;
    public WrapLinearLayout predictNumsContainer;
}
