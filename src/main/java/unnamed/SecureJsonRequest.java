/*
 * Volley request that takes its method, URL, body, cache flag and callback from an ApiRequest,
 * adds client, device and session headers, and turns the server's bytes into a parsed object. On
 * Volley's worker thread parseNetworkResponse passes the raw bytes through decryptResponse, reads
 * them as UTF-8 JSON, records a tracking tag and checks the status field; only status "1" reaches
 * the ApiRequest parser. deliverResponse then hands the parsed object to the ApiRequest callback,
 * while errors go to the VolleyErrorListener built from the same ApiRequest.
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

public final class SecureJsonRequest extends Request {
    /**
     * Fallback message for failures that carry none of their own: an empty body, a null parse
     * result or a missing msg field.
     */
    private static final String INVALID_RESPONSE = "\u5bf9\u4e0d\u8d77\uff0c\u51fa\u9519\u4e86\u3002\u8bf7\u68c0\u67e5\u60a8\u662f\u5426\u5347\u7ea7\u5230\u6700\u65b0\u7248\u672c\u6216\u68c0\u67e5\u7f51\u7edc\u540e\u518d\u8bd5\u3002";

    /**
     * Source of every request setting, read again at parse and delivery time for the parser,
     * callback, request code and extra.
     */
    public final ApiRequest requestData;

    public SecureJsonRequest(final ApiRequest request) {
        // POST when the ApiRequest says so, otherwise GET; the error listener is bound to the same
        // ApiRequest.
        super(request.isPost ? Request.Method.POST: Request.Method.GET, request.url, new VolleyErrorListener(request));
        setShouldCache(request.cacheable);
        requestData = request;
    }


    /**
     * Returns the input array unchanged unless it starts with four zero bytes; otherwise it reads
     * a big-endian header of an 8-byte key, 2 ignored bytes, a 2-byte unsigned name length, that
     * many name bytes and an 8-byte body length, so with a 3-byte name the body starts at offset
     * 23.
     */
    public static byte[] decryptResponse(final byte[] responseData) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] result = responseData;
        // payloads starting with four zero bytes carry a DES-encrypted body
        if (responseData.length >= 4
                && responseData[0] == 0 && responseData[1] == 0
                && responseData[2] == 0 && responseData[3] == 0) {
            final DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(responseData));

            // Because the first four bytes are zero, this value lies between 0 and 4294967295, and
            // its decimal digits become the DES key material.
            final long key = dataInputStream.readLong();

            dataInputStream.readShort();

            final int algLen = dataInputStream.readUnsignedShort();
            final byte[] alg = new byte[algLen];
            // The name bytes only advance the stream; the cipher below is plain DES whatever they
            // hold.
            dataInputStream.read(alg, 0, algLen);
            // The 8-byte length is cast to int before sizing the buffer.
            final int responseLen = (int) dataInputStream.readLong();
            final byte[] responseDataWithAccountId = new byte[responseLen];
            dataInputStream.read(responseDataWithAccountId, 0, responseLen);
            IoUtils.closeQuietly(dataInputStream);

            final String cipherKey = Long.toString(key);
            final Cipher desCipher = Cipher.getInstance("DES");
            // DESKeySpec takes the first eight bytes of the decimal string, so a key below
            // 10000000 has too few digits and throws InvalidKeyException, which
            // parseNetworkResponse turns into a VolleyError.
            desCipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(cipherKey.getBytes())));
            // The decrypted bytes pass through BytesUtils.unpack before being returned.
            result = BytesUtils.unpack(desCipher.doFinal(responseDataWithAccountId));
        }
        return result;
    }

    @Override
    public void deliverResponse(final Object response) {
        // Without a callback the parsed result is dropped.
        if (requestData.callback != null) {
            try {
                requestData.callback.onSuccess(requestData.requestCode, response, requestData.extra);
            } catch (Throwable e) {
                requestData.callback.onError(requestData.requestCode, e, requestData.extra);
            }
        }
    }

    @Override
    public byte[] getBody() {
        // A body is sent only for POST requests with a non-empty array; returning null makes
        // Volley send none.
        if (requestData != null
                && requestData.isPost
                && requestData.body != null
                && requestData.body.length != 0) {
            return requestData.body;
        } else {
            return null;
        }
    }

    @Override
    public Map getHeaders() {
        final Map results = new HashMap<>();

        // The device header is left out until a non-empty server-generated id is known.
        if (!TextUtils.isEmpty(SysInfo.serverGeneratedDeviceId)) {
            results.put("d", SysInfo.serverGeneratedDeviceId);
        }
        results.put("p", "android");
        results.put("v", SysInfo.clientVersionName);
        results.put("n", SysInfo.APP_FLAG);

        // Read from the cache store on every request, so a changed value applies to the next
        // request.
        final String predictionTr = CacheStore.getString(DoubleBallApplication.instance, "prediction_abtest_tr");
        results.put("tr", predictionTr);

        // Session and user id headers are added only while a current user exists.
        if (User.getCurrentUser() != null) {
            results.put("sid", User.getCurrentUser().sessionId);
            results.put("i", User.getCurrentUser().id);
        }
        return results;
    }


    @Override
    public Response parseNetworkResponse(final NetworkResponse response) {
        Object successResponse = null;
        VolleyError errorResponse = null;
        // A null or empty body skips parsing and falls through to the generic error below.
        if (response.data != null && response.data.length != 0) {
            try {
                final byte[] decompressed = decryptResponse(response.data);
                final String cacheData = new String(decompressed, "utf-8");
                ViewUtils2.logDebug("Server response =====> :  " + cacheData);
                final JSONObject jsonObject = new JSONObject(cacheData);

                JsonUtils.saveTrackingTag(jsonObject);

                // A missing status defaults to "0" and so counts as a failure; for example
                // {"status":"3","msg":"x"} becomes the error "(3) x" with the JSON attached.
                final String status = jsonObject.optString("status", "0");
                if (!"1".equals(status)) {
                    final String statusMessage = jsonObject.optString("msg", INVALID_RESPONSE);
                    errorResponse = new JsonVolleyError("(" + status + ") " + statusMessage, jsonObject);

                    successResponse = null;
                } else {
                    // A null result from the parser is not a success and ends in the generic error
                    // below.
                    successResponse = requestData.parser.parse(jsonObject);
                }
            } catch (final Throwable e) {
                e.printStackTrace();
                errorResponse = new VolleyError(e);
            }

            if (successResponse != null) {
                // Cache headers come from the HTTP response, so caching follows the server's
                // headers when setShouldCache is on.
                return Response.success(successResponse, HttpHeaderParser.parseCacheHeaders(response));
            }
        }

        if (errorResponse == null) {
            errorResponse = new VolleyError(INVALID_RESPONSE);
        }
        return Response.error(errorResponse);
    }


}
