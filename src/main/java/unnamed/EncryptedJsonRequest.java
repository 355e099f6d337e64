/*
 * Volley request built from an ApiRequest: the constructor takes method, URL, caching and an error
 * listener from it. Volley then uses getHeaders and getBody when sending, parseNetworkResponse on
 * the reply, and deliverResponse with the parsed value. A reply whose status is not "0" becomes a
 * JsonVolleyError that carries the JSON, so the parser only ever sees successful replies.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public final class EncryptedJsonRequest extends Request {
	public final ApiRequest apiRequest;

	@Override
	public final void deliverResponse(Object obj) {
		// If onSuccess throws, the same callback gets onError with the same request code and extra
		// instead of the throwable reaching Volley.
		ApiRequest apiRequest = this.apiRequest;
		RequestCallback returnResultListener = apiRequest.callback;
		if (returnResultListener != null) {
			try {
				returnResultListener.onSuccess(apiRequest.requestCode, obj, apiRequest.extra);
			} catch (Throwable th) {
				apiRequest.callback.onError(apiRequest.requestCode, th, apiRequest.extra);
			}
		}
	}

	@Override
	public final byte[] getBody() {
		ApiRequest apiRequest = this.apiRequest;
		// GET requests and empty bodies both return null, which Volley treats as no body.
		if (apiRequest == null || !apiRequest.isPost) {
			return null;
		}
		byte[] bodyData = apiRequest.body;
		if (bodyData == null || bodyData.length == 0) {
			return null;
		}
		return bodyData;
	}

	@Override
	public final Map getHeaders() {
		HashMap map = new HashMap();
		// Header d is sent only for a non-empty device id, and sid and i only for a logged-in
		// user.
		if (!TextUtils.isEmpty(SysInfo.serverGeneratedDeviceId)) {
			map.put("d", SysInfo.serverGeneratedDeviceId);
		}
		map.put("p", "android");
		map.put("v", SysInfo.clientVersionName);
		map.put("n", SysInfo.APP_FLAG);
		map.put("tr", CacheStore.getString(DoubleBallApplication.instance, "prediction_abtest_tr"));
		if (User.getCurrentUser() != null) {
			map.put("sid", User.getCurrentUser().sessionId);
			map.put("i", User.getCurrentUser().id);
		}
		return map;
	}

	@Override
	public final Response parseNetworkResponse(NetworkResponse networkResponse) {
		VolleyError volleyError = null;
		ApiRequest apiRequest = this.apiRequest;
		byte[] data = networkResponse.data;
		Object result = null;
		// A missing or empty body skips parsing and ends in the generic fallback error below.
		if (data != null && data.length != 0) {
			try {
				// Plain payloads pass through decryptResponse unchanged; only those with the
				// zero-byte prefix are decrypted.
				byte[] decrypted = decryptResponse(data);
				String json = new String(decrypted, "utf-8");
				apiRequest.getClass();
				ViewUtils2.logDebug("Server response =====> :  " + json);
				JSONObject jSONObject = new JSONObject(json);
				JsonUtils.saveTrackingTag(jSONObject);
				// A missing status counts as "0". Status "3" with msg "x" gives a JsonVolleyError
				// "(3) x", and nulling the JSON stops the parser from running.
				String status = jSONObject.optString("status", "0");
				if ("0".equals(status)) {
					volleyError = null;
				} else {
					volleyError = new JsonVolleyError(
							"(" + status + ") " + jSONObject.optString("msg", "对不起，出错了。请检查您是否升级到最新版本或检查网络后再试。"),
							jSONObject);
					jSONObject = null;
				}
				if (jSONObject != null) {
					result = apiRequest.parser.parse(jSONObject);
				}
			} catch (Throwable th) {
				th.printStackTrace();
				// A decryption, charset, JSON or parser failure becomes the error.
				volleyError = new VolleyError(th);
			}
			if (result != null) {
				return Response.success(result, HttpHeaderParser.parseCacheHeaders(networkResponse));
			}
			// This is null only when status was "0" and the parser returned null; the check below
			// turns that into the generic message.
			result = volleyError;
		}
		if (result == null) {
			volleyError = new VolleyError("对不起，出错了。请检查您是否升级到最新版本或检查网络后再试。");
		}
		return Response.error(volleyError);
	}

	public EncryptedJsonRequest(ApiRequest request) {
		// Volley method 1 is POST and 0 is GET.
		super(request.isPost ? 1 : 0, request.url, new VolleyErrorListener(request));
		setShouldCache(request.cacheable);
		apiRequest = request;
	}

	public static byte[] decryptResponse(byte[] data) throws IOException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// Payloads starting with four zero bytes are encrypted; the leading long is the key.
		if (data.length >= 4 && data[0] == 0 && data[1] == 0 && data[2] == 0 && data[3] == 0) {
			DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(data));
			// Four leading zero bytes keep this long below 2^32, so its decimal text has at most
			// ten digits. DESKeySpec needs eight bytes, so a seven-digit seed such as 1234567
			// makes key creation throw InvalidKeyException.
			long keySeed = dataInputStream.readLong();
			// A short and a length-prefixed block are read and discarded before the ciphertext.
			dataInputStream.readShort();
			byte[] skipped = new byte[dataInputStream.readUnsignedShort()];
			dataInputStream.read(skipped, 0, skipped.length);
			// The ciphertext length is stored as a long and narrowed to int.
			byte[] encrypted = new byte[(int) dataInputStream.readLong()];
			dataInputStream.read(encrypted, 0, encrypted.length);
			IoUtils.closeQuietly(dataInputStream);
			Cipher instance = Cipher.getInstance("DES");
			// Mode 2 is Cipher.DECRYPT_MODE; the plaintext then goes through BytesUtils.unpack.
			instance.init(2, SecretKeyFactory.getInstance("DES")
					.generateSecret(new DESKeySpec(Long.toString(keySeed).getBytes())));
			data = BytesUtils.unpack(instance.doFinal(encrypted));
		}
		return data;
	}
}
