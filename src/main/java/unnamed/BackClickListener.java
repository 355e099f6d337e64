package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A page header's back button: goes back in the activity of the page (a fragment's host or the
 * activity itself), as the system back key does.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final Activity activity;

    public BackClickListener(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public BackClickListener(Activity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity host = activity != null ? activity : fragment.getActivity();
        // A fragment no longer attached has nothing to go back from.
        if (host != null) {
            host.onBackPressed();
        }
    }
}
