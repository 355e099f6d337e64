/*
 * Click listener whose onClick does nothing, so taps are simply consumed.
 */
package unnamed;

import android.view.View;

public final class CommentNoOpClickListener implements  android.view.View.OnClickListener {

	@Override
	public void onClick(View view) {
	}

}
