/*
 * Turns JSON replies and streams into app objects and side effects, with the byte type fixed at
 * construction choosing the branch in each switch-based method. onSuccess and onError handle
 * request results and write some of them to AppPrefs. parse maps a reply into a user, a
 * description, a filter entity, lottery configs, miss history, a state code or amount stats. The
 * other methods each serve one library role: Retrofit body conversion, an RxJava URL-to-bitmap
 * function, Glide stream encoding, a disk cache and menu callbacks. Most of these ignore the type.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.Encoder;
import java.io.OutputStream;
import io.reactivex.functions.Function;
import okio.Buffer;
import retrofit2.Converter;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.shape.ShapePath;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionTypeHandler
        implements Converter,
        ResponseParser,
        MenuItemListener,
        RequestCallback,
        ValueProvider,
        DiskCache,
        Encoder,
        Function {

    public static ActionTypeHandler instance;

    /**
     * Shared instances of types 1 and 3, so callers that need those behaviours can reuse one
     * object instead of building their own.
     */
    public static final ActionTypeHandler TYPE_FIRST = new ActionTypeHandler((byte) 1);
    public static final ActionTypeHandler TYPE_THIRD = new ActionTypeHandler((byte) 3);

    /**
     * Selects the branch run by onSuccess, onError, parse and toString. It is final, so a handler
     * never changes behaviour after construction.
     */
    public final byte type;

    /**
     * Checks the three required views in the order preImage, preIssue, preTitle, and at the first
     * missing one logs its resource name and returns null. When all three are found it returns a
     * new handler of type 19. The root view cast throws ClassCastException unless the root is a
     * RelativeLayout.
     */
    public static ActionTypeHandler bind(View rootView) {
        int id;
        RelativeLayout relativeLayout = (RelativeLayout) rootView;

        id = R.id.preImage;
        ImageView preImage = (ImageView) ViewUtils2.findViewByIdRecursive(rootView, id);
        if (preImage == null) {
            UnexpectedStateLog.debug("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }

        id = R.id.preIssue;
        TextView preIssue = (TextView) ViewUtils2.findViewByIdRecursive(rootView, id);
        if (preIssue == null) {
            UnexpectedStateLog.debug("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }

        id = R.id.preTitle;
        TextView preTitle = (TextView) ViewUtils2.findViewByIdRecursive(rootView, id);
        if (preTitle == null) {
            UnexpectedStateLog.debug("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }

        ActionTypeHandler handler = new ActionTypeHandler((byte) 19);

        return handler;
    }

    public ActionTypeHandler(byte type) {
        this.type = type;
    }

    public ActionTypeHandler(Object source, byte type) {
        this.type = type;
    }

    private void handleEvent(int responseStatus, Object requestUrl, Object response) {
    }

    @Override
    public void onSuccess(int statusCode, Object responseData, Object requestUrl) {
        AppPrefs prefs = AppPrefs.instance;

        byte type = this.type;
        // Type 8 stores nothing, type 16 stores the tag list, and every other type stores a
        // message tip count.
        switch (type) {
            case 8:
                break;
            case 16:
                JSONArray data = ((JSONObject) responseData).optJSONArray("data");
                // The fixed label literal always comes first, followed by each data entry in
                // order, so a missing or empty array still stores that one label. For data
                // ["a","b"] the stored value is the label, then a, then b, joined by commas.
                ArrayList<String> issues = new ArrayList<>();
                issues.add("最新");
                if (data != null && data.length() > 0) {
                    for (int i = 0; i < data.length(); i++) {
                        issues.add(data.optString(i));
                    }
                }
                prefs.putString("social_tags", TextUtils.join(",", issues));
                break;
            default:
                JSONObject result = (JSONObject) responseData;
                // A missing or non-numeric data field stores 0. putInt takes the value before the
                // key.
                prefs.putInt(result.optInt("data", 0), "key_msg_tip");
        }
    }

    @Override
    public boolean onError(int statusCode, Object responseData, Object requestUrl) {
        // Only type 8 reports true; every other type returns false.
        boolean bool = true;
        switch (type) {
            case 8:
                break;

            default:
                bool = false;
                break;
        }

        return bool;
    }

    /**
     * Each type expects the reply as a JSONObject, and any other value throws ClassCastException.
     * Branches that read fields with getX throw JSONException when the field is absent, while optX
     * reads fall back to empty, zero or false.
     */
    @Override
    public Object parse(Object o) throws IOException, JSONException {
        byte type = this.type;
        Object parse = null;
        switch (type) {
            case 23:
                // Type 23 and the default branch both parse the user from the nested data object.
                JSONObject userData = ((JSONObject) o).optJSONObject("data");
                return User.parse(userData);

            case 6:
                JSONObject data2 = (JSONObject) o;
                JSONArray array = data2.getJSONArray("data");
                String description = "";
                // The description is kept only when the array has exactly one element, so an empty
                // or longer array yields an empty string. getJSONArray throws if data is absent.
                if (array != null && array.length() == 1) {
                    JSONObject first = array.getJSONObject(0);
                    description = first.optString("description");
                }
                return description;

            case 18:
                String jsonStr = ((JSONObject) o).toString();
                FilterEntity filterEntity = new FilterEntity();
                JSONObject json = new JSONObject(jsonStr);
                // subject and price are required. Every other field falls back to a default when
                // missing.
                filterEntity.name = json.getString("subject");
                filterEntity.weight = json.getDouble("price");
                filterEntity.code = json.optString("week_add_price");
                filterEntity.desc = json.optString("month_add_price");
                int masterRank = json.optInt("master_rank");
                filterEntity.label = json.optString("base_price");
                filterEntity.enabled = json.optBoolean("if_alert");
                filterEntity.url = json.optString("tr");
                filterEntity.icon = json.optString("sale_exp");
                filterEntity.items = new ArrayList();
                // channel_list is required, and each element must hold key, icon and name strings
                // or getString throws. One Extras is added per element, so items ends up as long
                // as the channel list.
                JSONArray channels = json.getJSONArray("channel_list");
                for (int i = 0; i < channels.length(); i++) {
                    FilterEntity.Extras extras = new FilterEntity.Extras();
                    String key = channels.getJSONObject(i).getString("key");
                    String icon = channels.getJSONObject(i).getString("icon");
                    String name = channels.getJSONObject(i).getString("name");
                    filterEntity.items.add(extras);
                }
                return filterEntity;

            case 4:
                JSONObject configJson = (JSONObject) o;
                HashMap parseLotteryConfigs = JsonReplyParsers.parseLotteryConfigs(configJson);
                // The raw reply is written to the cache file and published to LotteryCache only
                // when at least one config parsed. An empty result leaves the existing file and
                // configs untouched.
                if (parseLotteryConfigs.size() > 0) {
                    byte[] bytes = configJson.toString().getBytes();
                    FileOutputStream fileOutputStream = new FileOutputStream(new File(SysInfo.cacheFileDir, "__cfg_lk_1312"));
                    fileOutputStream.write(bytes);
                    fileOutputStream.close();
                    LotteryCache.configs = parseLotteryConfigs;
                }
                // Runs whether or not any config parsed.
                JsonReplyParsers.parseSendAwards(configJson);
                return parseLotteryConfigs;

            case 5:
                JSONObject historyJson = (JSONObject) o;
                MissHistory parseHistoryData = new MissHistory();
                int status = historyJson.optInt("status");
                JSONArray groupArray = historyJson.optJSONArray("groups");
                ArrayList groups = new ArrayList();
                // Missing or empty arrays leave group.items and item.miss null rather than empty.
                // The top-level groups list is always set, even when empty.
                if (groupArray != null && groupArray.length() > 0) {
                    for (int i = 0; i < groupArray.length(); i++) {
                        JSONObject groupJson = groupArray.optJSONObject(i);
                        MissHistory.Group group = new MissHistory.Group();
                        group.name = groupJson.optString("name");
                        JSONArray itemArray = groupJson.optJSONArray("data");
                        if (itemArray != null && itemArray.length() > 0) {
                            ArrayList<MissHistory.Group.Item> items = new ArrayList<MissHistory.Group.Item>();
                            for (int j = 0; j < itemArray.length(); j++) {
                                JSONObject itemJson = itemArray.optJSONObject(j);
                                MissHistory.Group.Item item = new MissHistory.Group.Item();
                                String issue = itemJson.optString("issue");
                                String result = itemJson.optString("result");
                                JSONArray missArray = itemJson.optJSONArray("miss");
                                if (missArray != null && missArray.length() > 0) {
                                    // Copies miss values one for one, and optInt turns a
                                    // non-numeric entry into 0.
                                    int[] miss = new int[missArray.length()];
                                    for (int k = 0; k < missArray.length(); k++) {
                                        int value = missArray.optInt(k);
                                        miss[k] = value;
                                    }
                                    item.miss = miss;
                                }
                                items.add(item);
                            }
                            group.items = items;
                        }
                        groups.add(group);
                    }
                }
                parseHistoryData.groups = groups;
                return parseHistoryData;

            case 21:
                // Type 21 returns the reply unchanged.
                parse = o;
                break;

            case 20:
                JSONObject data3 = (JSONObject) o;
                // Returns the state boxed as an Integer, and a missing state throws JSONException.
                return data3.getInt("state");

            case 24:
                parse = JsonReplyParsers.parseAmountStats((JSONObject) o);
                break;

            default:
                parse = User.parse(((JSONObject) o).optJSONObject("data"));
                break;
        }

        return parse;
    }

    /**
     * Adds a straight segment from the path's current point to (f, 0). f2 and f3 are not read.
     */
    public void applyTransform(float f, float f2, float f3, ShapePath pathBuilder) {
        pathBuilder.lineTo(f, 0.0f);
    }

    /**
     * Reads the whole body into an in-memory buffer and returns a new body over it with the same
     * content type and length, so the result stays readable after the network source is gone. The
     * original body is closed in finally, even when reading fails.
     */
    @Override
    public Object convert(Object o) throws IOException {
        ResponseBody responseBody = (ResponseBody) o;
        try {
            Buffer buffer = new Buffer();
            responseBody.source().readAll(buffer);
            return ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), buffer);
        } finally {
            responseBody.close();
        }
    }

    /**
     * Treats the input as a URL string and returns the bitmap downloaded from it. A non-String
     * input throws ClassCastException.
     */
    @Override
    public Object apply(Object input) {
        String url = (String) input;
        return BitmapUtils.downloadBitmap(url);
    }

    /**
     * Copies the input stream to the output in chunks through a pooled byte array until read
     * returns -1. An IOException makes it return false, and the failure is logged only when the
     * StreamEncoder tag allows debug level (3). The buffer goes back to the pool in finally on
     * every path. Neither stream is closed here.
     */
    @Override
    public boolean encode(Object data, OutputStream os) {
        boolean success = true;
        InputStream is = (InputStream) data;
        byte[] buffer = ByteArrayPool.INSTANCE.acquireBuffer();
        try {
            while (true) {
                int read = is.read(buffer);
                if (read == -1) {
                    break;
                }
                os.write(buffer, 0, read);
            }
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            success = false;
        } finally {
            ByteArrayPool.INSTANCE.releaseBuffer(buffer);
        }
        return success;
    }

    /**
     * Returns a new empty TreeSet on every call, so callers never share one.
     */
    @Override
    public Object get2() {

        return new TreeSet();
    }

    /**
     * The disk cache that keeps nothing (Glide's no-op cache): nothing is found, stored, deleted
     * or cleared.
     */
    @Override
    public File get(Key key) {
        return null;
    }

    @Override
    public void put(Key key, DiskCache.Writer writer) {
    }

    @Override
    public void delete(Key key) {
    }

    @Override
    public void clear() {
    }

    @Override
    public String getId() {
        return "";
    }

    @Override
    public boolean onItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onMenuReady(MenuBuilder menuBuilder) {

    }

    /**
     * Type 13 reports a fixed name; every other type uses Object's default string.
     */
    @Override
    public String toString() {

        byte type = this.type;
        switch (type) {
            case 13:
                return "EmptyAction";
        }

        return super.toString();
    }

}
