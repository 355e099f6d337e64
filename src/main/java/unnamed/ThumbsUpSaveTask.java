package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Loads a thumbs-up map that MainActivity.saveThumbsUpConfig stored as JSON under key back into
 * the given map, off the main thread. Bad or missing data leaves the map as it is.
 */
public final class ThumbsUpSaveTask extends Thread {
    public final String key;
    public final Map map;

    public ThumbsUpSaveTask(String key, Map map) {
        super("thumbsup-" + key);
        this.key = key;
        this.map = map;
    }

    @Override
    public void run() {
        String json = AppPrefs.instance.getString(key);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject saved = new JSONObject(json);
            synchronized (map) {
                for (Iterator keys = saved.keys(); keys.hasNext(); ) {
                    String name = (String) keys.next();
                    map.put(name, saved.get(name));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
