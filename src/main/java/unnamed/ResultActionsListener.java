/*
 * Builds and shows a dialog with save, DNA and copy actions for one lottery. Each button gets its
 * own listener that wraps the shared callback and the dialog. The DNA button is hidden for some
 * lottery kinds.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;

public final class ResultActionsListener implements View.OnClickListener {

    public final String lotteryCode;
    public final Context context;
    public final CopyShareClickListener callback;

    public ResultActionsListener(FragmentActivity activity, String lotteryCode, CopyShareClickListener callback) {
        this.context = activity;
        this.lotteryCode = lotteryCode;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        String lotteryCode = this.lotteryCode;
        // DNA is offered unless the code is Qilecai, Huadong 15x5, Fujian 31-choose-7, Jinuo or
        // "qixingcai"; the lottery code must not be null, or equals throws.
        boolean enableDNA = !(TrendUtil.isQilecai(lotteryCode) ||
                TrendUtil.isHuadong15x5(lotteryCode) ||
                lotteryCode.equals(TrendUtil.createGame(LotteryType.FUJIAN31XUAN7).code) ||
                TrendUtil.isJinuo(lotteryCode) ||
                "qixingcai".equals(lotteryCode));

        // A new dialog is created on every click, so earlier dialogs are not reused.
        Dialog dialog = new Dialog(context, R.style.common_dialog);
        dialog.setContentView(R.layout.pop_window);

        dialog.findViewById(R.id.tv_save_btn).setOnClickListener(new ClickDismissListener(callback, dialog));
        // The DNA button keeps its listener even when hidden.
        dialog.findViewById(R.id.tv_dna_btn).setVisibility(enableDNA ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.tv_dna_btn).setOnClickListener(new ConfirmDialogListener(callback, dialog));
        dialog.findViewById(R.id.tv_copy_btn).setOnClickListener(new DismissingClickListener(callback, dialog));

        dialog.show();
    }
}
