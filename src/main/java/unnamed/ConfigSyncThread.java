package unnamed;

import com.pelmebex.core.util.SysInfo;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Loads, at start and off the main thread, the lottery config that the last server answer left in
 * the cache file (ActionTypeHandler type 4 writes it), so the lottery styles are there before the
 * next answer. A missing or unreadable file changes nothing.
 */
public final class ConfigSyncThread extends Thread {
    public static final String CONFIG_CACHE_FILE = "__cfg_lk_1312";

    public ConfigSyncThread() {
        super("config-sync");
    }

    @Override
    public void run() {
        File file = new File(SysInfo.cacheFileDir, CONFIG_CACHE_FILE);
        if (!file.isFile()) {
            return;
        }
        try {
            JSONObject configJson = new JSONObject(FileUtils.readText(file));
            HashMap configs = LotteryJsonParser2.parseLotteryConfigs(configJson);
            if (configs.size() > 0) {
                LotteryCache.configs = configs;
            }
            LotteryJsonParser2.parseSendAwards(configJson);
        } catch (Exception e) {
            Logger3.log("setting", "Cached lottery config unreadable: " + e);
        }
    }
}
