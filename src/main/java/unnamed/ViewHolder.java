/*
 * Recycler view holder whose container field stays null until code assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public final class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
{
	public LinearLayout container;
	
	public ViewHolder(View view)
	{
		super(view);
	}
}
