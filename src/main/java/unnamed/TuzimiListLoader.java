package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TuzimiListLoader implements ResultCallback2
{
  public LotteryResultFragment2 fragment;
  
  public final void requestTuzimiList(int paramInt1, int paramInt2, String paramString)
  {
    // Pages hold 20 items. For example, (0, 2, "abc") builds
    // "v7/tuzimi/tuzimilist?count=20&category=tuku&caizhong=abc&page=2", and any first argument
    // other than 0 gives "zimi".
    StringBuilder localStringBuilder = new StringBuilder("v7/tuzimi/tuzimilist?count=20&category=");
    // The third argument is appended as given, with no URL encoding.
    StringHelper.appendAll(localStringBuilder, paramInt1 == 0 ? "tuku" : "zimi", "&caizhong=", paramString, "&page=");
    String[] tuzimiUrl = { localStringBuilder.append(paramInt2).toString() };
    String url = UrlBuilder.build(tuzimiUrl);
    
    ApiRequest request = new ApiRequest();
    request.requestCode = 512;
    request.url = url;
    request.authType = 0;
    request.callback = this;
    
    RequestSender.send(request);
  }
  
  @Override
  public final boolean onError(int paramInt, Object paramObject1, Object paramObject2)
  {
    // With no fragment attached, both replies are dropped. onError always returns false.
    if (fragment != null) {
      fragment.handleError(paramInt, paramObject1, paramObject2);
    }
    return false;
  }
  
  @Override
  public final void onSuccess(int paramInt, Object paramObject1, Object paramObject2)
    throws JSONException
  {
    if (fragment != null) {
      fragment.respond(paramInt, paramObject1);
    }
  }
  
  public static ArrayList parseTuzimiList(JSONObject paramJSONObject) throws JSONException
  {
    ArrayList localArrayList = new ArrayList();
    // A missing "data" array gives null rather than an empty list, so callers must handle both.
    JSONArray localJSONArray = paramJSONObject.optJSONArray("data");
    if (localJSONArray == null) {
      return null;
    }
    int paramInt1 = 0;
    for (int paramInt2 = localJSONArray.length() - 1; paramInt1 <= paramInt2; paramInt1 += 1)
    {
      // Mapping: issue goes to first, images to second, title to third and content to fourth.
      StringBundle localStringBundle = new StringBundle();
      // An element that is not an object makes this throw JSONException and ends the whole parse.
      JSONObject localJSONObject = localJSONArray.getJSONObject(paramInt1);
      String localObject;
      if (localJSONObject != null) {
        // optString gives "" for a missing key, so absent fields become empty strings, not null.
        localObject = localJSONObject.optString("title");
      } else {
        localObject = null;
      }
      localStringBundle.third = localObject;
      if (localJSONObject != null) {
        localObject = localJSONObject.optString("issue");
      } else {
        localObject = null;
      }
      localStringBundle.first = localObject;
      if (localJSONObject != null) {
        localObject = localJSONObject.optString("images");
      } else {
        localObject = null;
      }
      localStringBundle.second = localObject;
      if (localJSONObject != null) {
        // caizhong and author are read but not stored.
        localJSONObject.optString("caizhong");
      }
      if (localJSONObject != null) {
        localObject = localJSONObject.optString("content");
      } else {
        localObject = null;
      }
      localStringBundle.fourth = localObject;
      if (localJSONObject != null) {
        localJSONObject.optString("author");
      }
      localArrayList.add(localStringBundle);
    }
    return localArrayList;
  }
}
