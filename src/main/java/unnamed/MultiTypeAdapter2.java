/*
 * Serializes values in one of three modes, fixed by the constructor that was called: dates, maps,
 * or a wrapper that picks an adapter by runtime type around a delegate. first, second and third
 * hold different objects in each mode. The map mode builds two wrapper-mode instances for its key
 * and value adapters. Reading uses the delegates inside those wrappers directly, while writing
 * sends values through the value wrapper so the runtime type counts. The date mode shares two
 * formats across calls and guards them with a lock on the third field.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

// kind 0: date adapter, kind 1: map adapter, kind 2: runtime type wrapper around a delegate.
public final class MultiTypeAdapter2 extends Serializer {
  /**
   * Set once by each constructor; read, write and toString cast first, second and third according
   * to it.
   */
  public final byte kind;

  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * Constructs an adapter.
   *  @param type        The {@link java.sql.Date}, {@link Date}, or {@link Timestamp} class.
   */
  public MultiTypeAdapter2(Class type) {
    this.kind = 0;

    // second gets the Locale.US format and third the default-locale one, and read tries third
    // first.
    SimpleDateFormat iso8601 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    SimpleDateFormat iso8601US = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // Only these three classes are accepted, which keeps the final else branch in read
    // unreachable.
    boolean isTypeOk = type == Date.class || type == java.sql.Date.class || type == Timestamp.class;
    if (!isTypeOk) {
      throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class + ", or " + java.sql.Date.class + " but was " + type);
    }
    this.first = type;
    this.second = iso8601;
    this.third = iso8601US;
  }

  @Override public Object read(JsonReader2 in) throws MalformedURLException, UnknownHostException, ParseException2 {
    switch (this.kind) {
      case 0: {
        // Only token kind 6 is accepted, and the message treats that kind as a string.
        if (in.peek() != 6) {
          throw new OperationCanceledException("The date should be a string value", (byte) 3);
        }
        java.util.Date date;
        String orig =  in.nextString();

        // Both formats are mutable and shared, so parsing runs under the lock on third, the same
        // lock write takes. The order is the default-locale pattern, then the Locale.US pattern,
        // then DateParser from position 0, whose failure is reported with the input text.
        synchronized (this.third) {
          DateFormat enUsFormat =  ((DateFormat) this.third);
          try {
            date = enUsFormat.parse(orig);
          }catch (ParseException e) {
            try {
              DateFormat localFormat =  ((DateFormat) this.second);
              date = localFormat.parse(orig);
            }catch (ParseException e1) {
              try {
                date = DateParser.parse(orig, new ParsePosition(0));
              } catch (ParseException e2) {
                throw new CodedException(orig, e2, (byte) 3);
              }
            }
          }
        }

        Class<? extends java.util.Date> dateType = (Class<? extends java.util.Date>)this.first;
        // Conversion goes through epoch milliseconds: a parse yielding 0 ms gives a Timestamp or
        // java.sql.Date for that same instant.
        if (dateType == Date.class) {
          return date;
        } else if (dateType == Timestamp.class) {
          return new Timestamp(date.getTime());
        } else if (dateType == java.sql.Date.class) {
          return new java.sql.Date(date.getTime());
        } else {
          throw new AssertionError();
        }
      }
      case 1: {
        // first and second are wrapper-mode instances built by the map constructor; their second
        // field is the plain delegate, so reads skip the runtime-type lookup.
        Serializer valueDom = (Serializer) ((MultiTypeAdapter2) this.second).second;
        Serializer keyDom = (Serializer) ((MultiTypeAdapter2) this.first).second;
        Map map = null;

        int sss = in.peek();
        // Token kind 9 is consumed and null is returned without asking the provider for a map.
        if (sss == 9) {
          in.skipValue();
        } else {
          map = (Map) ((ValueProvider) this.third).get2();
          // Kind 1 selects the array form, where each entry is a two-element array holding the key
          // and then the value; any other kind is read as an object whose names become keys.
          if (sss == 1) {
            in.beginArray();

            while (in.hasNext()) {
              in.beginArray();
              Object key = keyDom.read(in);
              Object value = valueDom.read(in);
              Object replaced = map.put(key, value);
              // A non-null result from put means the key was already present, which aborts the
              // read.
              if (replaced != null) {
                throw new CodedException(ListUtils2.prefixed(key, "duplicate key: "), (byte) 3);
              }
              in.endArray();
            }

            in.endArray();
          } else {
            in.beginObject();
            while (in.hasNext()) {
              ActionTypeHandler.instance.getClass();
              // A tree reader takes the next entry from its stack iterator and pushes the value
              // and then a key element, so keyDom reads the key first.
              if (in instanceof TreeJsonReader) {
                ((TreeJsonReader) in).setState(5);
                Map.Entry entry = (Map.Entry) ((Iterator) ((TreeJsonReader) in).peekStack()).next();
                ((TreeJsonReader) in).pushStack(entry.getValue());
                ((TreeJsonReader) in).pushStack(new JsonKeyElement(((String) entry.getKey())));
              } else {
                // A streaming reader instead has its peeked name state 13, 12 or 14 rewritten to
                // 9, 8 or 10, so keyDom reads the name as an ordinary value; any other state fails
                // with the reader's path.
                int state = in.peeked;
                if (state == 0) {
                  state = in.doPeek();
                }

                if (state == 13) {
                  in.peeked = 9;
                } else if (state == 12) {
                  in.peeked = 8;
                } else if (state == 14) {
                  in.peeked = 10;
                } else {
                  ErrorHelper.fail(ListUtils2.tokenName(in.peek()), "Expected a name but was ", in.getPath());
                }
              }

              Object key = keyDom.read(in);
              Object value = valueDom.read(in);
              Object replaced = map.put(key, value);
              if (replaced != null) {
                throw new CodedException(ListUtils2.prefixed(key, "duplicate key: "), (byte) 3);
              }
            }

            in.endObject();
          }
        }

        return map;
      }
      default: {
        // The wrapper reads straight through the delegate; runtime types only matter when writing.
        return ((Serializer) this.second).read(in);
      }
    }
  }

  @Override public void write(JsonWriter out, Object value) throws IOException {
    switch (this.kind) {
      case 0: {
        java.util.Date date = (java.util.Date)value;
        synchronized (this.third) {
          // Output always uses second, the Locale.US pattern, while holding the lock on third that
          // read also takes.
          out.value(((DateFormat)this.second).format(date));
          return;
        }
      }
      case 1: {
        Map map = (Map)value;
        MultiTypeAdapter2 valueDom = (MultiTypeAdapter2)this.second;
        // Maps are always written as a JSON object, never in the array form that read also
        // accepts. Keys become String.valueOf(key), or "null" for a null key, so a key of 1 is
        // written with the name "1".
        if (map == null) {
          out.nullValue();
        } else {
          out.beginObject();
          Set<Map.Entry> entrySet = map.entrySet();

          for (Object o : entrySet) {
            Map.Entry entry = (Map.Entry)o;
            Object k = entry.getKey();
            out.name(k == null ? "null" : String.valueOf(k));
            Object v = entry.getValue();
            // Values go through the value wrapper so that each value's runtime class can pick its
            // adapter.
            valueDom.write(out, v);
          }

          out.endObject();
        }

        return;
      }
      default: {
        Serializer delegate = ((Serializer)this.second);
        Type runtimeType = (Type)this.third;
        // With a non-null value, a declared Object, type variable or any Class is replaced by the
        // value's own class; for example, a declared Object holding a String looks up the String
        // adapter.
        if (value != null && (runtimeType == Object.class || runtimeType instanceof TypeVariable || runtimeType instanceof Class)) {
          runtimeType = value.getClass();
        }

        if (runtimeType != this.third) {
          Serializer chosen = ((Gson)this.first).getAdapter(new TypeToken<>(runtimeType));
          // The runtime adapter wins unless it is reflective while the declared delegate is not,
          // so a non-reflective declared adapter is kept over a reflective one.
          if (!(chosen instanceof ReflectiveTypeAdapter) || delegate instanceof ReflectiveTypeAdapter) {
            delegate = chosen;
          }
        }

        delegate.write(out, value);
      }
    }
  }

  @Override public String toString() {
    switch(kind) {
      case 0: {
        // Reports the simple class name of the third format object.
        return "DefaultDateTypeAdapter(" + ((DateFormat) this.third).getClass().getSimpleName() + ")";
      }
      default: {
        return super.toString();
      }
    }
  }

  public MultiTypeAdapter2(EnumTypeAdapter factory, Gson gson, Type keyType, Serializer keyTypeAdapter, Type valueType, Serializer valueTypeAdapter, ValueProvider constructor) {
    this.kind = 1;
    // Key and value adapters are wrapped with their declared types, and the provider kept in third
    // creates each new map.
    MultiTypeAdapter2 keyAdapter = new MultiTypeAdapter2(gson, keyTypeAdapter, keyType);
    MultiTypeAdapter2 valueAdapter = new MultiTypeAdapter2(gson, valueTypeAdapter, valueType);
    this.first = keyAdapter;
    this.second = valueAdapter;
    this.third = constructor;
  }

  public MultiTypeAdapter2(Gson gson, Serializer delegate, Type type) {
    this.kind = 2;
    this.first = gson;
    this.second = delegate;
    this.third = type;
  }
}
