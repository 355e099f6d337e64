/*
 * Process-wide selector that requests host-config URLs one index at a time over a shared OkHttp
 * client with 3-second connect, read and write timeouts. The list comes from the "ipDomains" array
 * of the online dynamic config, or from five built-in mirrors when that gives nothing, and it is
 * fixed once the class is initialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HostSelector {
   public static final HostSelector INSTANCE;
   public HashMap cache;
   public ArrayList hosts;
   public OkHttpClient client;

   // Tries the host list entry at the given index; once all are used up, reports the failure.
   public final void tryHostAt(int idx) {
      // An index at or past the list's size sends the failure report instead of a host request.
      if (idx >= this.hosts.size()) {
         try {
            Request.Builder builder = new Request.Builder();
            builder.url("http://ads.example/static/ad/adlog/show?hdfail");
            builder.method("GET", null);
            Request req = builder.build();
            this.client.newCall(req).enqueue(new TypedCallback((byte)14));
         } catch (Exception e) {
            e.printStackTrace();
         }

      } else {
         String url = (String)this.hosts.get(idx);
         // Carries the index and this selector into the response handler, whose code decides what
         // follows that host's answer.
         FlaggedArray flaggedArr = new FlaggedArray(idx, this);
         Request.Builder builder = new Request.Builder();
         builder.url(url);
         builder.method("GET", null);
         Request request = builder.build();
         this.client.newCall(request).enqueue(new MultiTypeHandler(this, flaggedArr, (byte)29, false));
      }
   }

   static {
      HostSelector selector = new HostSelector();
      selector.cache = new HashMap();
      selector.hosts = new ArrayList();
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      TimeUnit unit = TimeUnit.SECONDS;
      builder.connectTimeout(3L, unit);
      builder.readTimeout(3L, unit);
      builder.writeTimeout(3L, unit);
      selector.client = builder.build();
      // The config is read once, at class initialization, so settings that arrive later do not
      // change the list.
      JSONObject config = OnlineSettings.instance.dynamicConfig;
      if (config != null) {
         JSONArray domains = config.optJSONArray("ipDomains");
         if (domains != null) {
            for(int i = 0; i < domains.length(); ++i) {
               selector.hosts.add(domains.optString(i));
            }
         }
      }

      // The mirrors are also used when the config has the array but it is empty.
      if (selector.hosts.size() == 0) {
         selector.hosts.add("https://mirror-a.example/host.json");
         selector.hosts.add("https://mirror-b.example/host.json");
         selector.hosts.add("https://mirror-c.example/host.json");
         selector.hosts.add("https://mirror-d.example/host.json");
         selector.hosts.add("https://mirror-e.example/host.json");
      }

      INSTANCE = selector;
   }
}
