/*
 * Toggles the owning TrendFragment's number layout. When TrendRockerView.passThrough is set, each
 * click flips the layout between visible and gone. Otherwise a click can only hide it, and if it
 * is already hidden a toast says selected numbers can't be viewed in drawing mode.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.trendv2.extra.TrendRockerView;

public final class TrendViewToggleListener implements View.OnClickListener {
    public final TrendFragment owner;

    public TrendViewToggleListener(TrendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (TrendRockerView.passThrough) {
            if (owner.numberLayout.getVisibility() == View.GONE) {
                owner.numberLayout.setVisibility(View.VISIBLE);
            } else {
                owner.numberLayout.setVisibility(View.GONE);
            }
        } else if (owner.numberLayout.getVisibility() != View.GONE) {
            owner.numberLayout.setVisibility(View.GONE);
        } else {
            AppUtils.showToastSafe("绘图模式无法查看已选号码", owner.getContext());
        }

    }
}
