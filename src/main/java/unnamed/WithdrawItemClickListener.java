/*
 * Clicking starts WithdrawDetailFragment in the host activity, from the clicked view's context,
 * with a bundle whose only entry is the record's id.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import mango.common.a.HostActivity;

/**
 * A withdrawal row opens the details of its cash-out record.
 */
public final class WithdrawItemClickListener implements View.OnClickListener {
    public final WithdrawAdapter adapter;
    public final WithdrawRecord record;

    public WithdrawItemClickListener(WithdrawAdapter adapter, WithdrawRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        // The int id is stored as a String under "id", so the detail page has to read it with
        // getString.
        args.putString("id", String.valueOf(record.id));
        HostActivity.startFragmentClass(view.getContext(), WithdrawDetailFragment.class, args);
    }
}
