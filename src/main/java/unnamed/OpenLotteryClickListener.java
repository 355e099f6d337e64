package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class OpenLotteryClickListener implements View.OnClickListener {
	public final Dialog dialog;
	public final Context context;
	public final String lotteryKey;

	public OpenLotteryClickListener(Context context, String lotteryKey,
			Dialog dialog) {
		super();
		this.context = context;
		this.lotteryKey = lotteryKey;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Opens LotteryInfoFragment in the host activity, passing the key under "lottery_key". The
		// dialog is closed only after the launch call.
		FragmentSpec spec = new FragmentSpec(LotteryInfoFragment.class.getName(), null);
		spec.putString("lottery_key", lotteryKey);
		HostActivity.startFragmentSpec(context, spec);
		dialog.dismiss();
	}

}
