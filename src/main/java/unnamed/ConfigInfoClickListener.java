package unnamed;

import android.view.View;

/** A master found by the search (ConfigInfo: type holds the master id): opens the master's profile. */
public final class ConfigInfoClickListener implements View.OnClickListener {
    public final MyListAdapter adapter;
    public final ConfigInfo master;

    public ConfigInfoClickListener(MyListAdapter adapter, ConfigInfo master) {
        this.adapter = adapter;
        this.master = master;
    }

    @Override
    public void onClick(View v) {
        ExpertLauncher.startSpecialistByKey(adapter.context, String.valueOf(master.type), "", master.name);
    }
}
