/*
 * Reads JSON input into an object of the type it reports.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonTypeAdapter {
   Type getType();

   Object read(JsonReader reader);

}
