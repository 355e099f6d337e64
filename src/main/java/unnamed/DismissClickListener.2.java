package unnamed;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

public final class DismissClickListener implements View.OnClickListener {
	public final CommonDialog dialog;

	public DismissClickListener(CommonDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Only closes the dialog; no other action is taken.
		dialog.dismiss();
	}

}
