/*
 * Builds request URLs and queues them with RequestManager's Volley queue. Each makeRequest variant
 * picks a URL by the request's authType: 0 appends the parameters, 2 signs them without a session,
 * and 1 signs them with the user's session id and token. The request object is then built from the
 * updated ApiRequest and queued. Signing adds a v parameter computed from the sorted parameters
 * and the token.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.pelmebex.core.domain.User;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**  
 * 接口请求类,负责请求地址签名等
 */
public class ApiManager {
	public static final String TAG = "ApiManager";

	/**
	 * @param url:请求地址
	 * @param params:参数
	 * @param sessionId:会话id
	 * @param token:令牌
	 * @return　连接字符串
	 */
	public static String generateVerifiedUrl(String url, HashMap<String, String> params, String sessionId, String token) {
		// params is used itself, not copied, so the caller's map gains "r" and possibly "sid" and
		// loses "atoken"; a null params starts from an empty map.
		final Map hashMap;
		if (params == null) {
			hashMap = new HashMap();
		}
		else {
			hashMap = params;
		}

		// r is the current time in milliseconds, so two calls with equal input still sign
		// different strings.
		hashMap.put("r", Long.toString(System.currentTimeMillis()));

		// 判断动作使用token还是sessionid
		if (!TextUtils.isEmpty(sessionId)) {
			hashMap.put("sid", sessionId);
		}
		// An "atoken" entry overrides the token argument and is removed, so it is signed but never
		// sent in the URL; an empty token argument counts as none.
		if (hashMap.containsKey("atoken")) {
			token = (String) hashMap.get("atoken");
			hashMap.remove("atoken");
		} else if (TextUtils.isEmpty(token)) {
			token = null;
		}
		// 将参数键值对按照key的顺序重新组合
		StringBuilder sb = new StringBuilder();
		// Sorting by key makes the signed string independent of HashMap order; for example {b="x
		// y", a="1"} with sid "s" gives "a1", "bx+y", "r<millis>", "sids", as URLEncoder turns a
		// space into "+".
		TreeMap treeMap = new TreeMap(hashMap);
		Iterator iterator = treeMap.keySet().iterator();
		while (iterator.hasNext()) {
			try {

				String s = (String) iterator.next();
				String path = (String) treeMap.get(s);
				if (path == null) {
					path = "";
				}
				sb.append(s);
				sb.append(URLEncoder.encode(path, "utf8"));
			} catch (UnsupportedEncodingException ex) {
				ex.printStackTrace();
			}
		}

		// The token is appended last with no key or separator.
		if (token != null) {
			sb.append(token);
		}

		// 对拼接结果做md5签名
		String string = AppUtils.md5(sb.toString()).substring(7, 17);
		sb.setLength(0);
		sb.append(url);
		sb.append("?v=").append(string);
		// The query carries the same entries as the signature, r and sid included, but in HashMap
		// order, each value URL-encoded and a null value sent as empty.
		Iterator iterator2 = hashMap.entrySet().iterator();
		while (iterator2.hasNext()) {
			try {
				Map.Entry next = (Map.Entry) iterator2.next();
				String value = (String) next.getValue();
				if (null == value) {
					value = "";
				}
				sb.append("&");
				sb.append((String) next.getKey())
						.append("=")
						.append(URLEncoder.encode(value, "utf8"));
			} catch (UnsupportedEncodingException ex) {
				ex.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * Cancels every queued request whose tag equals key, such as the ctx tag set in
	 * makeRequest(ApiRequest, String); with no queue it does nothing.
	 */
	public void cancelRequest(String key) {
		RequestQueue requestQueue = RequestManager.getInstance().requestQueue;
		if (requestQueue != null) {
			requestQueue.cancelAll(key);
		}
	}


	/**
	 * @param param Api请求信息实体类
	 */
	public void makeRequest(ApiRequest param,String ctx) {
		final String url = param.url;
		final byte type = param.authType;
		String format = url;
		// Any authType other than 0, 1 or 2 keeps the URL as given; type 0 with no parameters also
		// leaves it unchanged.
		if (0 == type) {
			final HashMap hashMap = param.params;
			if (hashMap != null && hashMap.size() != 0) {
				format = AppUtils.buildUrlWithParams(url, param.params);
			}
		} else if (2 == type) {
			format = generateVerifiedUrl(url, param.params, null, null);
		} else if (1 == type) {
			final User user = param.user;
			if (user != null) {
				format = generateVerifiedUrl(url, param.params, user.sessionId, ((User) user).token);
			} else {
				// Without a user the URL stays unsigned and the request is still sent.
				ViewUtils2.logDebug("ERROR: Expecting user info, but user is null!");
			}
		}

		// param.url is overwritten with the built URL, so a second call with the same ApiRequest
		// would build on top of the already built one.
		param.url = format;
		ViewUtils2.logDebug("Going to request " + param.toString());
		final RequestManager getAttachedContext = RequestManager.getInstance();
		final Request request = new EncryptedJsonRequest(param);
		// An empty ctx falls back to the tag "xy0", so cancelRequest("xy0") cancels all such
		// untagged calls.
		if(TextUtils.isEmpty(ctx)) {
			request.setTag("xy0");
		} else {
			request.setTag(ctx);
		}

		// This overload adds to the queue directly rather than through addRequest.
		getAttachedContext.requestQueue.add(request);
	}

	public void makeRequestMap(ApiRequest param) {
		final String url = param.url;
		final byte type = param.authType;
		String format = url;
		if (0 == type) {
			final HashMap hashMap = param.params;
			if (hashMap != null && hashMap.size() != 0) {
				format = AppUtils.buildUrlWithParams(url, param.params);
			}
		} else if (2 == type) {
			format = generateVerifiedUrl(url, param.params, null, null);
		} else if (1 == type) {
			final User user = param.user;
			if (user != null) {
				format = generateVerifiedUrl(url, param.params, user.sessionId, ((User) user).token);
			} else {
				ViewUtils2.logDebug("ERROR: Expecting user info, but user is null!");
			}
		}
		param.url = format;
		ViewUtils2.logDebug("Going to request " + param.toString());
		final RequestManager getAttachedContext = RequestManager.getInstance();
		// Same URL building as makeRequest, but the reply goes through SecureJsonRequest and no
		// tag is set.
		final Request request = new SecureJsonRequest(param);
		getAttachedContext.addRequest(request);
	}

	public void makeRequest(ApiRequest param) {
		final String url = param.url;
		final byte type = param.authType;
		String format = url;
		if (0 == type) {
			final HashMap hashMap = param.params;
			if (hashMap != null && hashMap.size() != 0) {
				format = AppUtils.buildUrlWithParams(url, param.params);
			}
		} else if (2 == type) {
			format = generateVerifiedUrl(url, param.params, null, null);
		} else if (1 == type) {
			final User user = param.user;
			if (user != null) {
				format = generateVerifiedUrl(url, param.params, user.sessionId, ((User) user).token);
			} else {
				ViewUtils2.logDebug("ERROR: Expecting user info, but user is null!");
			}
		}
		param.url = format;
		ViewUtils2.logDebug("Going to request " + param.toString());
		final RequestManager getAttachedContext = RequestManager.getInstance();
		final Request request = new EncryptedJsonRequest(param);
		getAttachedContext.addRequest(request);
	}

	/**
	 * The trend groups of a lottery ("v6/lottery/trend"); with useParser the reply is read by
	 * LotteryJsonParser's kind 1, else the callback gets the reply itself.
	 */
	public final void getLotteryTrend(int requestCode, RequestCallback callback, String lotteryKey, boolean useParser) {
		// lotteryKey goes into the query as is, without URL-encoding.
		String url = UrlBuilder.build("v6/lottery/trend?lotteryKey=" + lotteryKey);
		ApiRequest apiRequest = new ApiRequest();
		apiRequest.requestCode = requestCode;
		apiRequest.url = url;
		apiRequest.callback = callback;
		if (useParser) {
			apiRequest.parser = new LotteryJsonParser(url, (byte) 1);
		}
		makeRequest(apiRequest);
	}
}
