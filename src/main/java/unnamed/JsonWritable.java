/*
 * Gives subclasses a toString that writes the object as lenient JSON through JsonStreamWriter into
 * a string. An IOException goes to LogUtil.handleException, and then null is returned.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonWritable {
    @Override
    public final String toString() {
        try {
            StringWriter writer = new StringWriter();
            JsonStreamWriter jsonWriter = new JsonStreamWriter(writer);
            jsonWriter.lenient = true;
            ValueAdapter adapter = ValueAdapters.DEFAULT;
            JsonSerialization.write(jsonWriter, this);
            return writer.toString();
        } catch (IOException throwable) {
            LogUtil.handleException(throwable);
            return null;
        }
    }
}
