/*
 * On click, joins the text of each non-null row in the presenter's selected list into one string,
 * using the fragment adapter's buildNumsText for each row. If every row text is empty, it shows a
 * toast and stops. Otherwise it copies the string to the clipboard, shows a success toast and
 * passes the same text to the WeChat share helper.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

public final class CopyNumbersClickListener implements View.OnClickListener {
	public final TrendFragment host;
	public CopyNumbersClickListener(TrendFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		String copyContent = "";
		boolean isEmptyNumbers = true;
		TrendFragment fragment = this.host;
		SelectionHelper presenter = fragment.presenter;
		ArrayList numbers = presenter.selected;
		int i = 0;
		int total = numbers.size();
		while (i < total) {
			Object obj = numbers.get(i);
			ArrayList<Integer> row = (ArrayList) obj;
			if (obj != null) {
				String rowText = fragment.adapter.buildNumsText((ArrayList) row);
				// One non-empty row is enough to allow copying, even when the other rows give
				// empty text.
				if (isEmptyNumbers && !TextUtils.isEmpty(rowText)) isEmptyNumbers = false;
				copyContent = copyContent.concat(rowText);
				// The newline depends only on the index, so rows A and B give "A\nB".
				if (i + 1 < total) copyContent = copyContent.concat("\n");
			}
			i += 1;
		}
		if (isEmptyNumbers) {
			AppUtils.showToastSafe("未选择号码", fragment.getContext());
		} else {
			AppUtils.copyToClipboard(fragment.getContext(), copyContent);
			AppUtils.showToastSafe("复制成功", fragment.getContext());
			ShareUtils.INSTANCE.shareTextToWeChat(fragment.getActivity(), copyContent);
		}
	}
}
