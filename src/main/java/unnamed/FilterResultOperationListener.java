/*
 * Opens the operations dialog for a filter result when its view is clicked. One
 * FilterResultOperationDialogListener receives clicks on the save, DNA, copy and delete buttons.
 * It wraps a NumberPickClickListener built from this object, so those handlers can reach this
 * listener's adapter and filterParams.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;

import java.util.HashMap;

public final class FilterResultOperationListener implements View.OnClickListener {
    public final LotteryDetailAdapter adapter;
    public final HashMap filterParams;

    public FilterResultOperationListener(final LotteryDetailAdapter adapter, final HashMap map) {
        this.adapter = adapter;
        this.filterParams = map;
    }

    @Override
    public void onClick(final View view) {
        final FilterResultFragment fragment = adapter.owner;
        final Context activity = fragment.getContext();
        // The DNA button is visible only when the owning fragment's lotteryKey equals the code of
        // the SHUANGSEQIU or DALETOU game. For any other key it is GONE, though its click listener
        // is still attached.
        final boolean showDna = fragment.lotteryKey.equals(TrendUtil.createGame(LotteryType.SHUANGSEQIU).code)
                || fragment.lotteryKey.equals(TrendUtil.createGame(LotteryType.DALETOU).code);
        final NumberPickClickListener listener = new NumberPickClickListener(this);
        final Dialog dialog = new Dialog(activity, R.style.common_dialog);
        final FilterResultOperationDialogListener listener2 = new FilterResultOperationDialogListener(listener, dialog);
        dialog.setContentView(R.layout.dialog_filter_result_operation);
        dialog.findViewById(R.id.btn_dna).setVisibility(showDna ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.btn_save).setOnClickListener(listener2);
        dialog.findViewById(R.id.btn_dna).setOnClickListener(listener2);
        dialog.findViewById(R.id.btn_copy).setOnClickListener(listener2);
        dialog.findViewById(R.id.btn_delete).setOnClickListener(listener2);
        dialog.show();
    }
}
