/*
 * One class that implements many callback, parser and converter interfaces, with the type byte
 * given at construction choosing the behavior. Only accept, parse, getId, get2 and toString switch
 * on type; every other method behaves the same for all instances. ONE and TWO are shared
 * instances, and the NavigationView constructor fixes the type at 17. parse turns reply JSON into
 * lists of RewardRecord or MasterMessage, a FilterResultEntity, a RelationEntry, an AmountStats,
 * or a two-string result, and the sharing listener methods only show toasts.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import com.bumptech.glide.load.Encoder;
import com.google.android.material.internal.ViewUtils;
import java.io.OutputStream;
import retrofit2.Converter;
import io.reactivex.functions.Consumer;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.model.FilterResultEntity;
import com.pelmebex.rank.dom.RelationEntry;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TypedCallback implements Converter, Encoder, ResponseParser, ViewUtils.OnApplyWindowInsetsListener, ValueProvider, Consumer, Callback, RequestCallback, MenuItemListener, IUiListener, FrameFetcher {
   /**
    * Shared instances for types 1 and 2.
    */
   public static final TypedCallback ONE = new TypedCallback((byte)1);
   public static final TypedCallback TWO = new TypedCallback((byte)2);
   public final byte type;

   public TypedCallback(byte type) {
      this.type = type;
   }

   public TypedCallback(NavigationView view) {
      // The view is not stored; type 17 takes the default branch in parse, get2 and toString.
      this.type = 17;
   }

   private void ignore(Object ignored) {
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
      // Adds the bottom system inset to the stored bottom padding, so 16 plus an inset of 48 gives
      // 64. setPaddingRelative keeps start and end tied to layout direction, and the insets are
      // returned unconsumed.
      padding.bottom += insets.getSystemWindowInsetBottom();
      int left = padding.start;
      int top = padding.top;
      int right = padding.end;
      int bottom = padding.bottom;
      view.setPaddingRelative(left, top, right, bottom);
      return insets;
   }

   @Override
   public final void accept(Object value) {
      byte type = this.type;
      switch(type) {
      case 13:
         return;
      default:
         // Every type except 13 casts the value to Throwable, so any other object throws
         // ClassCastException; no branch acts on the value.
         Throwable error = (Throwable)value;
         return;
      }
   }

   @Override
   public final void onMenuReady(MenuBuilder menu) {
   }

   @Override
   public final boolean onItemSelected(MenuBuilder menu, MenuItem item) {
      // Returning false leaves the item selection unhandled.
      return false;
   }

   @Override
   public final Object convert(Object value) {
      // Passes the RequestBody through unchanged; any other type fails the cast.
      RequestBody body = (RequestBody)value;
      return body;
   }

   @Override
   public final Object parse(Object value) throws JSONException {
      byte type = this.type;
      switch(type) {
      case 4: {
         // getJSONArray throws JSONException when data is missing, while the opt reads inside the
         // loop fall back to empty strings and zeros.
         JSONArray data = ((JSONObject)value).getJSONArray("data");
         int length = data.length();
         ArrayList records = new ArrayList(length);
         for (int i = 0; i < length; i++) {
            JSONObject item = data.getJSONObject(i);
            RewardRecord record = new RewardRecord();
            item.optString("user_id");
            record.name = item.optString("name");
            record.amount = item.optInt("amount");
            record.state = item.optInt("state");
            record.createTime = item.optLong("create_time");
            record.msg = item.optString("msg");
            item.optString("master_id");
            record.id = item.optInt("id");
            record.icon = item.optString("icon");
            records.add(record);
         }
         return records;
      }
      case 5: {
         JSONObject json = (JSONObject)value;
         FilterResultEntity entity = new FilterResultEntity();
         String beforeShrink = json.optString("before_shrink");
         String afterShrink = json.optString("after_shrink");
         String shrinkRate = json.optString("shrink_rate");
         entity.beforeShrink = beforeShrink;
         entity.afterShrink = afterShrink;
         entity.shrinkRate = shrinkRate;
         // Without a data object, filterConditions is left unset and only the three shrink strings
         // are filled.
         JSONObject data = json.optJSONObject("data");
         if (data != null) {
            ArrayList groups = new ArrayList();
            Iterator<String> groupKeys = data.keys();
            while (groupKeys.hasNext()) {
               // Each top-level key of data becomes its own one-entry map from that key to a list
               // of "key=value" strings, in key iteration order.
               HashMap group = new HashMap();
               groups.add(group);
               String groupKey = groupKeys.next();
               JSONObject groupJson = data.optJSONObject(groupKey);
               Iterator<String> entryKeys = groupJson.keys();
               ArrayList entries = new ArrayList();
               while (entryKeys.hasNext()) {
                  String entryKey = entryKeys.next();
                  if (groupJson.optJSONObject(entryKey) == null) {
                     entries.add(entryKey + "=" + groupJson.optString(entryKey));
                     continue;
                  }
                  // Nested objects are flattened into their own key=value entries
                  JSONObject nested = groupJson.optJSONObject(entryKey);
                  if (nested != null) {
                     Iterator<String> nestedKeys = nested.keys();
                     while (nestedKeys.hasNext()) {
                        String nestedKey = nestedKeys.next();
                        // One level of nesting is flattened without the parent key, so
                        // {"g":{"a":1,"b":{"c":2}}} gives g -> ["a=1","c=2"].
                        entries.add(nestedKey + "=" + nested.optString(nestedKey));
                     }
                  }
               }
               group.put(groupKey, entries);
            }
            entity.filterConditions = groups;
         }
         return entity;
      }
      case 12: {
         // data is read as a string and parsed again as a JSON array, so it may arrive as JSON
         // text.
         String data = ((JSONObject)value).getString("data");
         JSONArray array = new JSONArray(data);
         ArrayList messages = new ArrayList();
         for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            MasterMessage message = new MasterMessage();
            message.message = item.optString("message", "");
            message.masterId = item.optInt("master_id", 0);
            message.name = item.optString("name", "");
            message.icon = item.optString("icon", "");
            message.views = item.optInt("views", 0);
            message.ups = item.optInt("ups", 0);
            message.favs = item.optInt("favs", 0);
            message.id = item.optInt("id", 0);
            item.optInt("v_tag", 0);
            messages.add(message);
         }
         return messages;
      }
      case 20: {
         JSONObject json = (JSONObject)value;
         RelationEntry entry = new RelationEntry();
         // getInt throws JSONException when either field is missing, unlike the opt reads used
         // elsewhere.
         entry.hasUp = json.getInt("has_up");
         entry.hasFav = json.getInt("has_fav");
         return entry;
      }
      // Type 23 returns the value unchanged, and type 24 reads it as the sign-in AmountStats.
      case 23:
         break;
      case 24:
         value = JsonReplyParsers.parseAmountStats((JSONObject)value);
         break;
      default: {
         // Every type without its own case returns {can_use, reason}; can_use is required, and
         // reason becomes an empty string when absent.
         String[] result = new String[2];
         JSONObject json = (JSONObject)value;
         result[0] = json.getString("can_use");
         result[1] = json.optString("reason");
         return result;
      }
      }
      // Only types 23 and 24 reach this return.
      return value;
   }

   @Override
   public final String getId() {
      byte type = this.type;
      switch(type) {
      case 2:
         return "";
      default:
         return "";
      }
   }

   @Override
   public final Recyclable fetch(int width, int height, Object source) {
      InputStream stream = (InputStream)source;
      // Always throws an Error, so this fetcher can never decode data from a stream.
      throw new Error("You cannot decode a File from an InputStream by default, try either #diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder(ResourceDecoder) to replace this Decoder");
   }

   @Override
   public final boolean encode(Object value, OutputStream os) {
      // Writes nothing and always reports failure.
      return false;
   }

   @Override
   public final Object get2() {
      byte type = this.type;
      switch(type) {
      case 8:
         return new ConcurrentHashMap();
      default:
         return new LinkedHashSet();
      }
   }

   @Override
   public final void onCancel() {
      // The application instance serves as the toast context, because no activity is held here.
      AppUtils.showToastSafe("取消分享", DoubleBallApplication.instance);
   }

   @Override
   public final void onComplete(Object response) {
      AppUtils.showToastSafe("分享成功", DoubleBallApplication.instance);
   }

   @Override
   public final void onError(UiError error) {
      AppUtils.showToastSafe("分享失败", DoubleBallApplication.instance);
   }

   @Override
   public final void onFailure(Call call, IOException e) {
   }

   @Override
   public final void onResponse(Call call, Response response) {
      AppLog.log("httpdns", "全部解析失败上报");
      // Closing the OkHttp response releases its body and connection; the body is never read.
      response.close();
   }

   /**
    * The second argument is cast to JSONObject; its data field, 0 when absent, is stored in
    * preferences under key_msg_tip.
    */
   @Override
   public final void onSuccess(int code, Object headers, Object body) {
      JSONObject json = (JSONObject)headers;
      int count = json.optInt("data", 0);
      String key = "key_msg_tip";
      AppPrefs.instance.putInt(count, key);
   }

   @Override
   public final boolean onError(int code, Object message, Object body) {
      // Returning false leaves the error unhandled for every type.
      return false;
   }

   @Override
   public final String toString() {
      byte type = this.type;
      switch(type) {
      case 13:
         // Only type 13 has its own name; other types use Object's default string.
         return "EmptyConsumer";
      default:
         return super.toString();
      }
   }
}
