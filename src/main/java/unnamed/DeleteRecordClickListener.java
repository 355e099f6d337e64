/*
 * On click, inserts the held ticket record into the local number store and then shows a dialog
 * offering to open the number library for the fragment's lottery code.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.database.MyNumsDbManager;

/**
 * 保存号码记录后提示前往号码库
 */
public final class DeleteRecordClickListener  implements View.OnClickListener {
    public final NumberPickFragment fragment;
    public final TicketRecord record;

    public DeleteRecordClickListener(NumberPickFragment fragment, TicketRecord record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public void onClick(final View view) {
        final NumberPickFragment fragment = this.fragment;
        // A new store manager is built on each click from the fragment's activity, and the insert
        // finishes before the dialog is shown.
        new MyNumsDbManager(fragment.getActivity()).insertRecord(this.record);
        LotteryDialogs.showGotoNumberLibraryDialog(fragment.getActivity(), fragment.lotteryInfo.code);
    }
}
