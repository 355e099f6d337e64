/*
 * On click, builds and shows a new number-selection dialog for one lottery key. Its save, DNA,
 * copy and delete entries are all wired to the given callback. Each entry gets its own listener
 * that holds the callback and the dialog; the copy entry uses DialogConfirmClickListener and the
 * other three use DialogClickListener. When showDna is set, the DNA entry is hidden for a fixed
 * list of ten keys and shown for all others. When showDna is not set, that entry keeps the
 * visibility defined in the layout.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;

public final class NumberSelectionDialogListener implements View.OnClickListener {

    public final Context context;
    public final String lotteryKey;
    public final boolean showDna;
    public final NumsSelectionClickListener callback;

    public NumberSelectionDialogListener(FragmentActivity context, String lotteryKey, boolean showDna, NumsSelectionClickListener callback) {
        this.context=context;
        this.lotteryKey=lotteryKey;
        this.showDna=showDna;
        this.callback=callback;
    }

    @Override
    public void onClick(View view) {
        // A new Dialog is created on each click, so repeated clicks open separate dialogs.
        Dialog dialog=new Dialog(context, R.style.common_dialog);
        dialog.setContentView(R.layout.number_selection_pop_window);
        if (showDna) {
            String key=lotteryKey;
            // key.equals throws NullPointerException if lotteryKey is null while showDna is true.
            if (key.equals("qilecai") || key.equals("huadong_fucai15x5") || key.equals("fujian_ticai31x7") || key.equals("fujian_fujian36x7") || key.equals("heilongjiang_fucai36x7") || key.equals("shenzhen_shenzhenfengcai") || key.equals("liaoning_fucai35x7") || key.equals("xinjiang_xinjiangfengcai35x7") || key.equals("xinjiang_xinjiangfengcai25x7") || key.equals("guangdong_fucai36x7")) {
                dialog.findViewById(R.id.tv_dna_number_selection).setVisibility(View.GONE);
            }
            else {
                dialog.findViewById(R.id.tv_dna_number_selection).setVisibility(View.VISIBLE);
            }
        }
        View saveView=dialog.findViewById(R.id.tv_save_number_selection);
        NumsSelectionClickListener cb=callback;
        saveView.setOnClickListener(new DialogClickListener(cb, dialog));
        dialog.findViewById(R.id.tv_dna_number_selection).setOnClickListener(new DialogClickListener(cb, dialog));
        dialog.findViewById(R.id.tv_copy_number_selection).setOnClickListener(new DialogConfirmClickListener(cb, dialog));
        dialog.findViewById(R.id.tv_delete_number_selection).setOnClickListener(new DialogClickListener(cb, dialog));
        dialog.show();
    }
}
