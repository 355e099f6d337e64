/*
 * Serializer that forwards read and write to a delegate assigned later through the public field.
 * Either call made while the delegate is still null throws IllegalStateException.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class DelegatingTypeAdapter extends Serializer {
  public Serializer delegate;

  @Override public final Object read(JsonReader2 in) throws MalformedURLException, UnknownHostException, ParseException2 {
    // The field is read once into a local, so the null check and the call use the same delegate.
    Serializer delegate = this.delegate;
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.read(in);
  }

  @Override public final void write(JsonWriter out, Object value) throws IOException {
    Serializer delegate = this.delegate;
    if (delegate == null) {
      throw new IllegalStateException();
    }
    delegate.write(out, value);
  }
}
