/*
 * Confirms a custom issue typed into a dialog. Blank input shows an error toast. A number greater
 * than lastIssue closes the dialog, is stored on the fragment as both customIssue and
 * lastSelection, and then runs the confirm listener. Any other number gets a toast asking for an
 * issue not yet drawn.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelmebex.core.view.CommonDialog;

public final class IssueInputClickListener implements View.OnClickListener {
	public final CommonDialog dialog;
	public final int lastIssue;
	public final NumberSelectionFragment fragment;
	public final View.OnClickListener confirmListener;

	public IssueInputClickListener(NumberSelectionFragment fragment,
			CommonDialog dialog, int lastIssue,
			View.OnClickListener confirmListener) {
		super();
		this.fragment = fragment;
		this.dialog = dialog;
		this.lastIssue = lastIssue;
		this.confirmListener = confirmListener;
	}

	@Override
	public void onClick(View v) {
		EditText input = dialog.contentsInput;
		String content = input == null ? "" : input.getText().toString();
		if (TextUtils.isEmpty(content) || content.trim().length() <= 0) {
			AppUtils.showToastSafe("输入格式有误，请重新输入",
					fragment.getActivity());
			return;
		}

		// Non-numeric or overflowing input is caught and leaves issue at 0. For example, "12a"
		// then fails the check below whenever lastIssue is 0 or more.
		int issue = 0;
		try {
			issue = Integer.valueOf(content.trim());
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (issue > lastIssue) {
			dialog.dismiss();
			fragment.customIssue = "" + issue;
			fragment.lastSelection = fragment.customIssue;
			confirmListener.onClick(v);
		} else {
			AppUtils.showToastSafe("请输入还未开奖的期号",
					fragment.getActivity());
		}

	}
}
