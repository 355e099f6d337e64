/*
 * On a save dialog's confirm click, stores the dialog's entered text as the filter result
 * fragment's issue, saves the numbers with the current filter parameters, shows a toast saying
 * where to find them, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

public final class ConfirmSaveClickListener implements View.OnClickListener {
    public final NumberPickClickListener listener;
    public final CommonDialog dialog;

    public ConfirmSaveClickListener(NumberPickClickListener operationListener, CommonDialog commonDialog) {
        this.listener = operationListener;
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(View v) {
        FilterResultOperationListener filterResultOperationListener = this.listener.state;
        FilterResultFragment filterResultFragment = filterResultOperationListener.adapter.owner;
        CommonDialog commonDialog = this.dialog;
        // An absent input field gives an empty issue rather than null, so saveNumbers below always
        // sees a string.
        filterResultFragment.issue = commonDialog.contentsInput == null ? "" : commonDialog.contentsInput.getText().toString();
        filterResultOperationListener.adapter.owner.saveNumbers(filterResultOperationListener.filterParams);
        AppUtils.showToastSafe("已成功保存选号,可到'号码库'查看", filterResultOperationListener.adapter.owner.requireContext());
        commonDialog.dismiss();
    }
}
