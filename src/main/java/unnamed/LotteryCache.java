package unnamed;

import android.content.Context;

import com.pelmebex.core.util.SysInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The app's in-memory lottery data, shared by every screen: the lottery configs by code (saved by
 * the config request to the cache file "__cfg_lk_1312" and read back at start), the latest draw
 * of each lottery, the draws by category and by region, each lottery's prediction categories and
 * issues, the liked comments and articles, and the pending WeChat reply listener.
 */
public final class LotteryCache {
    /** Lottery code -> LotteryConfig. */
    public static HashMap configs = new HashMap();
    /** Lottery code -> LotteryItem holding its latest draw. */
    public static HashMap entries = new HashMap();
    /** Category ("quanguo", "difang", "gaopin" ...) -> its LotteryItems. */
    public static HashMap itemsByCategory = new HashMap();
    /** Region -> the draws parsed for it. */
    public static HashMap<String, ArrayList> resultsByCategory = new HashMap<>();
    /** Lottery key -> LotteryCategoryUtil with its prediction categories. */
    public static HashMap categoryMap = new HashMap();
    /** Lottery key -> PredictionIssue. */
    public static HashMap cache = new HashMap();
    public static LinkedHashMap commentThumbsUp = new LinkedHashMap();
    public static LinkedHashMap articleThumbsUp = new LinkedHashMap();
    /** Gets the reply of the WeChat request (sign-in or share) that is under way. */
    public static WxRespListener wxRespListener;

    public static final String CONFIG_FILE = "__cfg_lk_1312";

    public static void init(Context context) {
        loadConfigs(context);
    }

    /** Reads the configs saved by the last config request; without a saved file they stay as they are. */
    public static void loadConfigs(Context context) {
        File dir = SysInfo.cacheFileDir != null ? SysInfo.cacheFileDir : context.getFilesDir();
        File file = new File(dir, CONFIG_FILE);
        if (!file.isFile()) {
            return;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            HashMap parsed = JsonReplyParsers.parseLotteryConfigs(new JSONObject(new String(bytes, 0, read)));
            if (parsed.size() > 0) {
                configs = parsed;
            }
        } catch (Exception e) {
            AppLog.log("LotteryCache", "cannot read the saved lottery configs: " + e);
        }
    }

    /**
     * Fills categoryMap with each prediction lottery's categories (LotteryCategoryUtil's built-in
     * category JSONs, by lottery key); a JSON that can't be read leaves that lottery out.
     */
    public static void loadCache(Context context) {
        String[] keys = LotteryCategoryUtil.lotteryKeys;
        for (int i = 0; i < keys.length && i < LotteryCategoryUtil.categoryJsons.length; i++) {
            try {
                categoryMap.put(keys[i], JsonReplyParsers.parseCategories(new JSONObject(LotteryCategoryUtil.categoryJsons[i])));
            } catch (Exception e) {
                AppLog.log("LotteryCache", "cannot read the categories of " + keys[i] + ": " + e);
            }
        }
    }
}
