/*
 * Turns a value into a JSON request body: the type adapter writes it through a Gson JsonWriter
 * into an in-memory buffer as UTF-8, and the bytes are wrapped with the application/json media
 * type.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

public final class GsonRequestBodyConverter implements Converter {
   public final Gson gson;
   public final TypeAdapter adapter;
   public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
   public static final Charset UTF_8 = Charset.forName("UTF-8");

   public GsonRequestBodyConverter(Gson gsonHelper, TypeAdapter typeAdapter) {
      this.gson = gsonHelper;
      this.adapter = typeAdapter;
   }

   @Override
   public final Object convert(Object value) throws IOException {
      Buffer buffer = new Buffer();
      OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
      this.adapter.write(jsonWriter, value);
      // Closing the writer flushes the OutputStreamWriter into the buffer; reading the byte string
      // before this could lose the last characters.
      jsonWriter.close();
      return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
   }
}
