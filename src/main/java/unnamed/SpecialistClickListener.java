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
    public final SpecialistConfig config;

    public SpecialistClickListener(MultiTypeAdapter4 adapter, SpecialistConfig config) {
        this.owner = adapter;
        this.config = config;
    }

    public void onClick(View view) {

        FragmentActivity ctx = ((FavouriteSpecialistFragment) owner.extra).getActivity();

        // The flag picks the activity and the id: expertId for one branch, specialistId for the
        // other. Both branches go through ensureSpeLogin rather than starting the activity
        // directly.
        boolean openExpert = SysInfo.isexpredict();
        if (openExpert) {
            Intent intent = new Intent(ctx, SpecialistActivity.class);
            SpecialistConfig config = this.config;
            String id = "" + config.expertId;
            intent.putExtra("config", SpecialistActivity.createArgs(0, id, config.label, config.detail));
            UserManager.getInstance().ensureSpeLogin(ctx, intent);
        } else {
            Intent intent = new Intent(ctx, com.pelmebex.activity.SpecialistActivity.class);
            int defaultValue = com.pelmebex.activity.SpecialistActivity.DEFAULT_VALUE;
            SpecialistConfig config = this.config;
            String id = "" + config.specialistId;
            intent.putExtra("config", ViewUtils2.buildUserBundle(0, id, config.label, config.detail));
            UserManager.getInstance().ensureSpeLogin(ctx, intent);
        }
    }
}
