package unnamed;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

/**
 * The "save to lottery notes" button of an issue header in the my-numbers list: asks first, then
 * SaveToNotesConfirmListener submits that unopened tickets.
 */
public final class SaveToNotesClickListener implements View.OnClickListener {
    public final MyNumsAdapter owner;
    public final FilterOption item;

    public SaveToNotesClickListener(MyNumsAdapter owner, FilterOption item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CommonDialog dialog = CommonDialog.showDialog(owner.context, "提示", "把第" + item.extra + "期的号码保存到彩票笔记？", "确定", true, null);
        if (dialog != null) {
            dialog.setOkButton("确定", new DialogButtonListener(new SaveToNotesConfirmListener(this), dialog));
        }
    }
}
