/*
 * Click handler that opens LotteryLiveFragment through HostActivity with the bundle flag
 * jumpDiFang set to true, using the context of owner.fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import mango.common.a.HostActivity;

public final class DiFangClickListener implements View.OnClickListener {
	public final IconOwner owner;

	public DiFangClickListener(IconOwner owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("jumpDiFang", true);
		HostActivity.startFragmentClass(this.owner.fragment.getContext(), LotteryLiveFragment.class, bundle);
	}
}
