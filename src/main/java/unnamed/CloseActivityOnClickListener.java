/*
 * Click listener that closes a given activity: any click on its view calls finish on the activity
 * fixed at construction.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.fragment.more.MoreFragmentActivityBase;

public final class CloseActivityOnClickListener implements View.OnClickListener{
    public final MoreFragmentActivityBase activity;

    public CloseActivityOnClickListener(MoreFragmentActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
