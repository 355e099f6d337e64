package unnamed;

import com.pelmebex.core.util.SysInfo;

import java.io.File;

import org.json.JSONObject;

/**
 * At start, off the main thread: the prize rules ("send awards") of the lottery config that the
 * last server answer left in the cache file (ActionTypeHandler type 4 writes it; LotteryCache.init
 * has already taken the lottery styles from it). A missing or unreadable file changes nothing.
 */
public final class ConfigSyncThread extends Thread {

    public ConfigSyncThread() {
        super("config-sync");
    }

    @Override
    public void run() {
        File file = new File(SysInfo.cacheFileDir, LotteryCache.CONFIG_FILE);
        if (!file.isFile()) {
            return;
        }
        try {
            JsonReplyParsers.parseSendAwards(new JSONObject(FileUtils.readText(file)));
        } catch (Exception e) {
            AppLog.log("setting", "Cached lottery config unreadable: " + e);
        }
    }
}
