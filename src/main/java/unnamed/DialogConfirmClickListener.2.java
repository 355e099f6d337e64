package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogConfirmClickListener implements View.OnClickListener {
	public final NumsSelectionClickListener listener;
	public final Dialog dialog;

	public DialogConfirmClickListener(NumsSelectionClickListener listener,
			Dialog dialog) {
		super();
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The wrapped listener runs first. If it throws, the dialog stays open.
		listener.onClick(v);
		dialog.dismiss();
	}

}
