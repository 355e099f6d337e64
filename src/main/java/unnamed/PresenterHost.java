/*
 * On click, opens the custom-issue dialog with a SaveAllPicksListener wrapping this host when the
 * page has no custom issue. Otherwise it saves all picks to the database at once.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class PresenterHost implements View.OnClickListener {
	public final NumberPickFragment page;

	public PresenterHost(NumberPickFragment page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(page.customIssue)) {
			page.showCustomIssueDialog(new SaveAllPicksListener(this));
		} else {
			page.saveAllToDb();
		}
	}

}
