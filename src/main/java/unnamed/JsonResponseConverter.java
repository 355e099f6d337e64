package unnamed;

import android.util.Log;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class JsonResponseConverter implements ObjectConstructor, CallAdapter, Converter {
    public final Type type;

    @Override
    public Object construct() {

        Type type = this.type;
        String concat = "Invalid EnumSet type: ";
        // Only a parameterized type whose first argument is a Class works. For example,
        // EnumSet<Color> yields an empty EnumSet of Color. Raw or wildcard types throw
        // JsonIOException.
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if ((elementType instanceof Class)) {
                return EnumSet.noneOf((Class) elementType);
            } else {
                throw new JsonIOException(concat.concat(type.toString()));
            }
        } else {
            throw new JsonIOException(concat.concat(type.toString()));
        }
    }

    @Override
    public Object convert(Object responseBody) throws IOException {
        // string() reads the whole body at once, and an OkHttp body can be consumed only once.
        String body = ((ResponseBody) responseBody).string();
        // Decodes \\uXXXX escapes for the debug log only; parsing uses the raw body
        StringBuffer stringBuffer = new StringBuffer();
        try {
            int length = body.length();
            for (int i = 0; i < length; i++) {
                if ((body.charAt(i) != '\\') || (i >= length - 5)) {
                    stringBuffer.append(body.charAt(i));
                } else if (body.charAt(i + 1) == 'u' || body.charAt(i + 1) == 'U') {
                    try {
                        stringBuffer.append((char) Integer.parseInt(body.substring(i + 2, i + 6), 16));
                        i += 5;
                    } catch (NumberFormatException unused) {
                        stringBuffer.append(body.charAt(i));
                    }
                } else {
                    stringBuffer.append(body.charAt(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String decoded = stringBuffer.toString();
        Log.d("response------->: ", decoded);
        // Parsing uses body, not decoded; malformed JSON makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(body, this.type);
    }

    @Override
    public Type responseType() {
        return this.type;
    }

    @Override
    public Object adapt(Call call) {
        // The call is returned as is, so the service method's result is the Call itself.
        return call;
    }

    public JsonResponseConverter(Type type) {
        // type.getClass() throws NullPointerException for a null type; the two-argument
        // constructor skips that check and ignores its boolean.
        type.getClass();
        this.type = type;
    }

    public JsonResponseConverter(Type type, boolean unchecked) {
        this.type = type;
    }
}
