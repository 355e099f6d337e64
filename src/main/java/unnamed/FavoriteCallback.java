/*
 * Handles a favorite add or remove request for a MasterdetailActivity: mode 1 runs the add branch,
 * and any other mode runs the remove branch. As an Rx Consumer it only shows the activity's
 * loading dialog. As a RequestCallback it shows a mode-specific failure toast on error. On success
 * it switches the collect button's text, color, background and icon, moves the shown count by one,
 * and sets the collected flag to match.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.pelmebex.core.R;
import com.pelmebex.experimentalprediction.MasterdetailActivity;

public final class FavoriteCallback implements io.reactivex.functions.Consumer, RequestCallback {
	public final MasterdetailActivity activity;


	public final byte mode;

    public FavoriteCallback( MasterdetailActivity activity, byte mode) {

        this.mode=mode;
        this.activity=activity;

    }

    @Override
    public void accept(Object s) {
        String str = (String) s;
        this.activity.showLoadingDialog();
    }

    @Override
    public boolean onError(int id, Object result, Object extras) {

        // Both branches return false; only the toast text depends on mode.
        switch (mode){
            case 1:
                AppUtils.showToastSafe("收藏失败", activity);
                return false;
                
            default:
                AppUtils.showToastSafe("取消收藏失败", activity);
                return false;
        }

    }

    @Override
    public void onSuccess(int id, Object result, Object extras) {


        switch (this.mode){

            case 1:
                MasterdetailActivity masterdetailActivity = activity;
                masterdetailActivity.collectText.setText("已收藏");
                masterdetailActivity.collectText.setTextColor(Color.rgb(136, 136, 136));
                masterdetailActivity.collectContainer.setBackgroundResource(R.drawable.bg_current_forecast_tv_fav_off);
                masterdetailActivity.collectIcon.setVisibility(View.GONE);
                // The count is parsed back from the TextView's own text, so that text must be a
                // plain integer ("12" becomes "13"); anything else throws NumberFormatException.
                masterdetailActivity.readCollectText.setText((Integer.valueOf(masterdetailActivity.readCollectText.getText().toString()).intValue() + 1) + "");
                masterdetailActivity.collected = true;
                AppUtils.showToastSafe("已收藏", masterdetailActivity);
                break;
            default:
                MasterdetailActivity  masterdetailActivity2 = activity;
                masterdetailActivity2.collectText.setText("收藏");
                masterdetailActivity2.collectText.setTextColor(Color.rgb(218, 84, 84));
                masterdetailActivity2.collectContainer.setBackgroundResource(R.drawable.bg_current_forecast_tv_fav);
                masterdetailActivity2.collectIcon.setVisibility(View.VISIBLE);
                // Mirror of the add branch: the count drops by one, e.g. "12" becomes "11", and
                // collected goes back to false.
                masterdetailActivity2.readCollectText.setText((Integer.valueOf(masterdetailActivity2.readCollectText.getText().toString()).intValue() - 1) + "");
                masterdetailActivity2.collected = false;
                AppUtils.showToastSafe("取消收藏", masterdetailActivity2);
                break;

        }


    }

}
