/*
 * Abstract JSON codec for one type: write outputs a value through a JsonWriter, and read builds
 * one from a JsonReader2.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class Serializer {
   public abstract void write(JsonWriter writer, Object value) throws IOException;

   public abstract Object read(JsonReader2 reader) throws MalformedURLException, UnknownHostException, ParseException2;
}
