/*
 * On click, toggles the soft keyboard with HIDE_NOT_ALWAYS through the input method service of the
 * EditView's context, then empties its text field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelmebex.core.view.EditView;

public final class ClearTextClickListener implements View.OnClickListener {
	public final EditView editView;

	public ClearTextClickListener(EditView editView) {
		super();
		this.editView = editView;
	}

	@Override
	public void onClick(View v) {
		((InputMethodManager) editView.context
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		editView.editText.setText("");
	}

}
