/*
 * When clicked, fires the owning fragment's callback with event code 3, the fragment itself and
 * its payload.
 */
package unnamed;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener
{
	public final DaletouFragment owner;
	
	public ExitClickListener(DaletouFragment owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view)
	{
		DaletouFragment owner = this.owner;
		owner.callback.onEvent(3, owner, owner.payload);
	}
}
