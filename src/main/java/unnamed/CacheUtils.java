/*
 * Caches text responses as files in the external cache directory, one file per URL. buildCacheKey
 * turns a URL into a file name, and readCache and writeCache both append it to the cache directory
 * path, so the same URL reads back what was written.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelmebex.common.DoubleBallApplication;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheUtils {
    /**
     * A null or empty URL gives null. If hashing throws, the exception is printed and the hash
     * stays empty, so the key is just "/".
     */
    public static String buildCacheKey(String url) {
        byte[] digest = null;
        if (!TextUtils.isEmpty(url)) {
            String hash = "";
            String normalized = (!TextUtils.isEmpty(url) ? url.replace(Constants.instance.hostApi, "") : "").replaceAll("[.:/,%?&={}]", "+").replaceAll("[+]+", "+");
            StringBuilder key = new StringBuilder("/");
            try {
                byte[] bytes = normalized.getBytes();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                    messageDigest.update(bytes);
                    digest = messageDigest.digest();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                // abs drops the sign of the signed digest value, so the base-36 key holds only
                // digits and lowercase letters.
                hash = new BigInteger(digest).abs().toString(36);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return key.append(hash).toString();
        }
        return null;
    }

    public static String readCache(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            File externalCacheDir = context.getExternalCacheDir();
            // A missing file, a directory or a read IOException gives null.
            File file = new File((externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null) + buildCacheKey(url));
            if (file.exists() && file.isFile()) {
                try {
                    return FileUtils.readText(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static void writeCache(String data, String url) {
        // Empty data or an empty URL writes nothing. Exceptions from the write are logged or
        // printed, not thrown.
        if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(url)) {
            File externalCacheDir = DoubleBallApplication.instance.getExternalCacheDir();
            File file = new File((externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null) + buildCacheKey(url));
            try {
                FileUtils.writeText(file, data);
            } catch (IOException e) {
                Log.d("cache", "write " + file.getAbsolutePath() + " data failed!");
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
