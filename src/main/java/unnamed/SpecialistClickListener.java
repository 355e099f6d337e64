/*
 * Opens a specialist's page when clicked. The activity comes from the adapter's extra, which must
 * be a FavouriteSpecialistFragment. SysInfo.isexpredict picks one of two SpecialistActivity
 * classes, and each receives the master's id, icon and name as the config extra. In both branches
 * the intent is handed to UserManager.ensureSpeLogin rather than started directly.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.util.SysInfo;
import com.pelmebex.experimentalprediction.SpecialistActivity;
import com.pelmebex.login.UserManager;

/**
    专家点击事件监听器
 */

public final class SpecialistClickListener implements View.OnClickListener {


    public final MultiTypeAdapter4 owner;
    public final MasterMessage config;

    public SpecialistClickListener(MultiTypeAdapter4 adapter, MasterMessage config) {
        this.owner = adapter;
        this.config = config;
    }

    public void onClick(View view) {

        FragmentActivity ctx = ((FavouriteSpecialistFragment) owner.extra).getActivity();

        boolean openExpert = SysInfo.isexpredict();
        if (openExpert) {
            Intent intent = new Intent(ctx, SpecialistActivity.class);
            MasterMessage config = this.config;
            // Concatenating with an empty string turns masterId into text whatever its type, so 42
            // becomes the string 42.
            String id = "" + config.masterId;
            intent.putExtra("config", SpecialistActivity.createArgs(0, id, config.icon, config.name));
            UserManager.getInstance().ensureSpeLogin(ctx, intent);
        } else {
            Intent intent = new Intent(ctx, com.pelmebex.activity.SpecialistActivity.class);
            int defaultValue = com.pelmebex.activity.SpecialistActivity.DEFAULT_VALUE;
            MasterMessage config = this.config;
            String id = "" + config.masterId;
            // This branch builds its bundle with ViewUtils2.buildUserBundle instead of createArgs,
            // using the same leading 0 and the same fields.
            intent.putExtra("config", ViewUtils2.buildUserBundle(0, id, config.icon, config.name));
            UserManager.getInstance().ensureSpeLogin(ctx, intent);
        }
    }
}
