package unnamed;

import android.net.Uri;

import com.pelmebex.core.util.SysInfo;

/**
 * Builds the server's URLs: a host from the app's settings ({@link Constants}) joined with path
 * segments, each joined by exactly one slash. A segment may carry its own query string. Callers
 * also name {@link #build(String...)} buildPath, ApiUrls.build or ApiUrls.prepareUrl, and
 * {@link #domain} host.
 */
public final class UrlBuilder {
    public static final UrlBuilder instance = new UrlBuilder();

    /** The main API host's name and port, without scheme or path, for pages served beside the API. */
    public final String domain = Uri.parse(Constants.instance.hostApi).getEncodedAuthority();

    /** A URL on the main API host. */
    public static String build(String... paths) {
        return build(Constants.instance.hostApi, paths, false);
    }

    /**
     * Joins host and segments; with clientInfo the platform and client version are added to the
     * query, after any query a segment already has.
     */
    public static String build(String host, String[] paths, boolean clientInfo) {
        StringBuilder url = new StringBuilder(host);
        for (String path : paths) {
            boolean hostSlash = url.length() > 0 && url.charAt(url.length() - 1) == '/';
            boolean pathSlash = path.startsWith("/");
            if (hostSlash && pathSlash) {
                url.append(path, 1, path.length());
            } else {
                if (!hostSlash && !pathSlash) {
                    url.append('/');
                }
                url.append(path);
            }
        }
        if (clientInfo) {
            url.append(url.indexOf("?") < 0 ? '?' : '&').append("p=android&v=").append(SysInfo.clientVersionName);
        }
        return url.toString();
    }

    /** A URL on the second API host, that serves the older (v2, v5) paths. */
    public String buildAltUrl(String path) {
        return build(Constants.instance.hostS0, new String[]{path}, false);
    }
}
