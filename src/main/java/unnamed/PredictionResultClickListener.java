/*
 * Handles clicks on the filtered prediction result screen by kind. Kind 0 opens the pay web view
 * on the prediction-count instruction page for the screen's lottery key, with an empty title.
 * Every other kind finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelmebex.activity.WebViewForPayActivity;
import com.pelmebex.experimentalprediction.screen.FilterPredictionResultActivity;

public final class PredictionResultClickListener implements View.OnClickListener {
  public final FilterPredictionResultActivity activity;
  public final byte type;

  public PredictionResultClickListener(FilterPredictionResultActivity activity2, byte subType) {
    this.type = subType;
    this.activity = activity2;
  }

  @Override
  public final void onClick(View v) {
    byte b = this.type;
    FilterPredictionResultActivity activity = this.activity;
    switch (b) {
      case 0:
        Intent inte = new Intent(activity, WebViewForPayActivity.class);
        inte.putExtra("title", "");
        // the lottery key extra is sent as lottery_key, and the cast requires it to hold a String.
        String[] urlParts = {("v7/predict/predictcountinstruction?lottery_key=" + (String) activity.lotteryKey$delegate.getValue())};
        // UrlBuilder.build receives the relative path as a one-element array.
        inte.putExtra("url", UrlBuilder.build(urlParts));
          activity.startActivity(inte);
        return;
      case 1:
        activity.finish();
        return;
    }
    // Kinds other than 0 and 1 also finish the activity.
    activity.finish();
  }
}
