/*
 * Finalizes an ApiRequest's URL and hands it to RequestManager as an EncryptedJsonRequest. Auth
 * type 0 appends any params, type 2 signs without user credentials, type 1 signs with the user's
 * session id and token, and other types leave the URL unchanged.
 */
package unnamed;

import com.pelmebex.core.domain.User;

import java.util.HashMap;

public abstract class RequestSender
{
  // Signs or extends the URL according to the auth type, then queues the request
  public static void send(ApiRequest request)
  {
    String url=request.url;
    byte type=request.authType;
    
    if (type == 0){
        HashMap params = request.params;
        if (params != null && params.size() != 0)
          url = AppUtils.buildUrlWithParams(url, request.params);
      }else {
        if ((type == 2)){
          url = ApiManager.generateVerifiedUrl(url, request.params, null, null);
        }else if((type == 1)){
          User localUser = request.user;
          // With no user, the error is logged and the request still goes out with the unsigned
          // URL.
          if (localUser != null) url=ApiManager.generateVerifiedUrl(url, request.params, localUser.sessionId, localUser.token); 
          else ViewUtils2.logDebug("ERROR: Expecting user info, but user is null!");
        }
    }
     
    request.url=url;
    ViewUtils2.logDebug("Going to request " + request.toString());
    RequestManager.getInstance().addRequest(new EncryptedJsonRequest(request));
  }
}
