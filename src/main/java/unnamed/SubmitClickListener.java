package unnamed;

import android.text.TextUtils;
import android.view.View;

/**
 * 提交点击监听器，处理提交按钮的点击事件
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final SubmitPresenter owner;

    public SubmitClickListener(SubmitPresenter submitPresenter) {
        this.owner = submitPresenter;
    }

    @Override
    public void onClick(View v) {
        // 检查期号是否为空，如果为空则显示自定义期号对话框
        if (TextUtils.isEmpty(owner.customIssue)) {
            // TextUtils.isEmpty treats null and "" alike, so both open the dialog; the numbers are
            // saved only once an issue is set.
            owner.showCustomIssueDialog(new SaveToMyNumsListener(this));
        } else {
            // 期号已设置，保存到号码库
            owner.saveToMyNums();
        }
    }
}
