/*
 * Builds, once when the class loads, a read-only map of default request headers, each value a
 * one-element list. User-Agent comes from the http.agent property when that property is non-empty,
 * and Accept-Encoding is always identity.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HttpHeaderDefaults {

    public static final Map defaultHeaders;

    static {
        String property = System.getProperty("http.agent");
        HashMap hashMap = new HashMap(2);
        if (!TextUtils.isEmpty(property)) {
            hashMap.put("User-Agent", Collections.singletonList(new HeaderValue(property)));
        }
        hashMap.put("Accept-Encoding", Collections.singletonList(new HeaderValue("identity")));
        defaultHeaders = Collections.unmodifiableMap(hashMap);
    }
}
