/*
 * Combines three roles. It has static helpers that each build a message and throw, a logger that
 * sends every line to AppLog under a tag chosen by logLevel, and a Function0 whose invoke builds a
 * Retrofit instance. invoke links them by giving the HTTP logging interceptor a new instance with
 * level 24 as its logger. It then puts an OkHttp client, a Gson-backed converter, an RxJava 2 call
 * adapter and the base URL into Retrofit.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONPathException;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class HttpClientFactory implements Function0, HttpLoggingInterceptor.Logger {
    public final byte logLevel;

    public HttpClientFactory(byte logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * Each helper throws and never returns normally. Messages are built as prefix then value: "bad
     * key " with 5 gives "bad key 5", and a null value appends "null".
     */
    public static void throwJsonPath(Object jsonObject, String message) {
        throw new JSONPathException(new StringBuilder(message).append(jsonObject).toString());
    }

    public static void throwJsonWithMessage(Object jsonObject, String message) {
        throw new JSONException(new StringBuilder(message).append(jsonObject).toString());
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStateWithCode(int intValue, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(intValue).toString());
    }

    public static void throwAssertion(Object exception) {
        throw new AssertionError(exception);
    }

    public static void throwExpectedMismatch(Object expected, Object actual, Object suffix) {
        // Example: expected "a", actual "b" and suffix "!" give "Expected a but was b!".
        throw new IllegalStateException("Expected " + expected + " but was " + actual + suffix);
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable throwable) {
        // The leading "" makes the three objects one string: 1, "x" and null give "1xnull".
        throw new IllegalStateException("" + first + second + third, throwable);
    }

    public static void throwJsonPathError(Object path, Object segment, Throwable cause) {
        throw new JSONPathException("jsonpath error, path " + path + ", segement " + segment, cause);
    }

    public static void throwRuntime(Object exception, String message) {
        throw new RuntimeException(new StringBuilder(message).append(exception).toString());
    }

    public static void throwIllegalStateConcat(Object value, String prefix, Object suffix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateLong(String message, long jsonValue) {
        throw new IllegalStateException(new StringBuilder(message).append(jsonValue).toString());
    }

    public static void throwIllegalStateValues(String message, Object prefix, Object value2, Object exception) {
        throw new IllegalStateException(new StringBuilder(message).append(prefix).append(value2).append(exception).toString());
    }

    public static void throwJsonPathWithCause(String message, Object value, Throwable cause) {
        throw new JSONPathException(new StringBuilder(message).append(value).toString(), cause);
    }

    public static void throwJsonWithCause(String message, Throwable cause) {
        throw new JSONException(message, cause);
    }

    public static void throwIllegalArgumentMessage(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalStateValue(Object value, String message, Object suffix) {
        throw new IllegalStateException(new StringBuilder(message).append(value).append(suffix).toString());
    }

    public static void throwIllegalArgumentOnly(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwJsonValues(String message, Object first, Object second, Object third) {
        throw new JSONException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    public static void throwRuntimeWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwIllegalStateAppend(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalArgumentAppend(Object value, String message, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append(suffix).toString());
    }

    // Throws the checked IOException without declaring it.
    public static void throwIoUnchecked(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Unlike throwIoUnchecked, this one declares the checked IOException, so callers must catch or
     * declare it.
     */
    public static void throwIo(Object value, String message) throws IOException {
        throw new IOException(new StringBuilder(message).append(value).toString());
    }

    public static void throwJsonMessage(String message) {
        throw new JSONException(message);
    }

    public static void throwJsonAppend(Object value, String message) {
        throw new JSONException(new StringBuilder(message).append(value).toString());
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }

    public void log(String message) {
        // Level 24 tags lines "request"; every other value, such as 0, tags them "body ------->".
        switch (this.logLevel) {
            case 24:
                AppLog.log("request", message);
                return;
            default:
                AppLog.log("body ------->", message);
                return;
        }
    }

    @Override
    public Object invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The logger is a new instance with level 24, so every line this interceptor logs goes
        // under "request"; at BODY level that includes headers and bodies.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpClientFactory((byte) 24));
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(httpLoggingInterceptor);
        // The read and connect timeouts are both 60 seconds.
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so the logging interceptor
        // records the request before RequestHeaderInterceptor gets it.
        builder.addInterceptor(new RequestHeaderInterceptor());
        OkHttpClient okHttpClient = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Gson with the default exclusions and no instance creators; the app's own factory comes
        // first, then Gson's built-in adapters (Date, Timestamp and SQL date in the default style).
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new DefaultTypeFactory()).create();
        RetrofitConverterFactory retrofitConverterFactory = new RetrofitConverterFactory(gson, (byte) 1);
        retrofitBuilder.addConverterFactory(retrofitConverterFactory);
        RxJava2CallAdapterFactory callAdapterProvider = RxJava2CallAdapterFactory.create();
        // The RxJava 2 call adapter lets service methods return RxJava 2 types.
        retrofitBuilder.addCallAdapterFactory(callAdapterProvider);
        retrofitBuilder.client(okHttpClient);
        // The services' paths sit under "api/" on the main API host, which the app's settings give.
        retrofitBuilder.baseUrl(UrlBuilder.build(Constants.instance.hostApi, new String[]{"api/"}, false));
        // Each invoke builds a new OkHttp client and Retrofit instance; nothing here caches them.
        return retrofitBuilder.build();
    }
}
