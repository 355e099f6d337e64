/*
 * Click listener that launches the settings intent held in the host activity's creator spec.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mango.common.a.HostActivity;

public final class IntentClickListener implements View.OnClickListener {
    public final HostActivity activity;

    public IntentClickListener(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final HostActivity activity = this.activity;
        final Intent extras = activity.creator.spec.settingIntent;
        // Setting the class loader lets the extras unparcel with the host activity's classes. The
        // same Intent object from the spec is reused on every click.
        extras.setExtrasClassLoader(activity.getClassLoader());
        activity.startActivity(extras);
    }
}
