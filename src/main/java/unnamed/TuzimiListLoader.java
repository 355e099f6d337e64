/*
 * Requests one page of the tuzimi list and forwards the outcome to an attached TuzimiListFragment.
 * requestTuzimiList builds the path, wraps it in an ApiRequest with request code 512, auth type 0
 * and this object as the callback, and sends it. onSuccess and onError pass through to the
 * fragment and do nothing while none is set. parseTuzimiList turns a response's data array into
 * StringBundle items.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TuzimiListLoader implements RequestCallback
{
  public TuzimiListFragment fragment;
  
  public final void requestTuzimiList(int category, int page, String lotteryCode)
  {
    // Pages hold 20 items. For example, (0, 2, "abc") builds
    // "v7/tuzimi/tuzimilist?count=20&category=tuku&caizhong=abc&page=2", and any category
    // other than 0 gives "zimi".
    StringBuilder path = new StringBuilder("v7/tuzimi/tuzimilist?count=20&category=");
    // lotteryCode is appended as given, with no URL encoding.
    StringHelper.appendAll(path, category == 0 ? "tuku" : "zimi", "&caizhong=", lotteryCode, "&page=");
    String[] tuzimiUrl = { path.append(page).toString() };
    String url = UrlBuilder.build(tuzimiUrl);
    
    ApiRequest request = new ApiRequest();
    request.requestCode = 512;
    request.url = url;
    // With auth type 0, RequestSender only appends params, and none are set here, so the URL goes
    // out as built.
    request.authType = 0;
    request.callback = this;
    
    RequestSender.send(request);
  }
  
  @Override
  public final boolean onError(int id, Object result, Object extras)
  {
    if (fragment != null) {
      fragment.handleError(id, result, extras);
    }
    // The error is always reported as not handled, even after the fragment has seen it.
    return false;
  }
  
  @Override
  public final void onSuccess(int id, Object result, Object extras)
    throws JSONException
  {
    if (fragment != null) {
      fragment.respond(id, result);
    }
  }
  
  public static ArrayList parseTuzimiList(JSONObject response) throws JSONException
  {
    ArrayList items = new ArrayList();
    JSONArray data = response.optJSONArray("data");
    if (data == null) {
      // A missing data array gives null while an empty one gives an empty list, so callers must
      // tell the two apart.
      return null;
    }
    int i = 0;
    for (int last = data.length() - 1; i <= last; i += 1)
    {
      StringBundle item = new StringBundle();
      // getJSONObject throws JSONException for an element that is not an object, which fails the
      // whole parse.
      JSONObject entry = data.getJSONObject(i);
      String value;
      if (entry != null) {
        value = entry.optString("title");
      } else {
        value = null;
      }
      // Mapping: title goes to third, issue to first, images to second and content to fourth, and
      // missing keys become empty strings through optString.
      item.third = value;
      if (entry != null) {
        value = entry.optString("issue");
      } else {
        value = null;
      }
      item.first = value;
      if (entry != null) {
        value = entry.optString("images");
      } else {
        value = null;
      }
      item.second = value;
      if (entry != null) {
        entry.optString("caizhong");
      }
      if (entry != null) {
        value = entry.optString("content");
      } else {
        value = null;
      }
      item.fourth = value;
      if (entry != null) {
        entry.optString("author");
      }
      items.add(item);
    }
    return items;
  }
}
