/*
 * Dismisses the social introduction. On click it records has_show_social_introduce as true in
 * AppPrefs.settings and hides the activity's socialIntroduceView with GONE, so the view no longer
 * takes layout space.
 */
package unnamed;

import android.view.View;

import com.pelmebex.doubleball.MainActivity;

public final class SocialIntroClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SocialIntroClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // The flag is saved before the intro is hidden.
        AppPrefs.settings.putBoolean("has_show_social_introduce", true);
        this.activity.socialIntroduceView.setVisibility(View.GONE);
    }
}
