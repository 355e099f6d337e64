package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A list of lottery keys kept in AppPrefs under {@code name}, comma separated: the followed
 * lotteries ("_vct_attention"), the recently viewed ones ("_vct_latest_view") or the station
 * helper's ("_station_helper_pf_"). {@code limit} caps its length; -1 keeps every key.
 */
public class ColorList {
    public String name;
    public int limit = -1;
    public final ArrayList<String> items = new ArrayList<>();

    /** Reads the list saved under name; nothing saved gives an empty list. */
    public final void load() {
        items.clear();
        String saved = AppPrefs.instance.preferences.getString(name, "");
        for (String key : saved.split(",")) {
            if (!key.isEmpty() && !items.contains(key)) {
                items.add(key);
            }
        }
    }

    public final void save() {
        AppPrefs.instance.putString(name, TextUtils.join(",", items));
    }

    /**
     * Moves or adds key to the front (where 0, the newest first) or the end (any other where),
     * drops the keys past limit from the other end, and saves.
     */
    public final void add(int where, String key) {
        items.remove(key);
        if (where == 0) {
            items.add(0, key);
        } else {
            items.add(key);
        }
        while (limit >= 0 && items.size() > limit) {
            items.remove(where == 0 ? items.size() - 1 : 0);
        }
        save();
    }

    /** Removes the key at index and saves; an index outside the list (e.g. -1) changes nothing. */
    public final void remove(int index) {
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            save();
        }
    }
}
