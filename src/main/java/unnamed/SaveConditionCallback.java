package unnamed;

import android.view.View;
import android.widget.EditText;

import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R;

/**
 * OK of the save-conditions dialog (dialog_filtercondition_save): stores the fragment's filter
 * conditions as one saved group under the typed title, all with the same create time. The title is
 * the clicked view's tag when EditTitleClickListener set it, else the dialog's edit_save_title.
 */
public final class SaveConditionCallback implements View.OnClickListener {
    public final FilterResultFragment fragment;
    public final long createTime;

    public SaveConditionCallback(FilterResultFragment fragment, long createTime) {
        this.fragment = fragment;
        this.createTime = createTime;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_ok) {
            return;
        }
        String title = v.getTag() instanceof String ? (String) v.getTag()
                : ((EditText) v.getRootView().findViewById(R.id.edit_save_title)).getText().toString().trim();
        if (title.length() == 0) {
            AppUtils.showToastSafe("请输入标题", fragment.getContext());
            return;
        }
        for (Object item : fragment.filterConditions) {
            FilterConditionEntry entry = (FilterConditionEntry) item;
            entry.saveTitle = title;
            entry.createTime = createTime;
            entry.lotteryKey = fragment.lotteryKey;
            fragment.filterDbManager.insertEntry(entry);
        }
        AppUtils.showToastSafe("已保存到常用缩水条件", fragment.getContext());
    }
}
