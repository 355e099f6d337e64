/*
 * Converts arbitrary JSON to and from plain Java objects. read walks the stream recursively,
 * turning arrays into ArrayList, objects into BalancedTreeMap, and numbers into Double. write
 * looks up the adapter for the value's runtime class through gson and delegates to it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class qm0 extends Serializer {
    public final g00 gson;

    public static final DefaultTypeAdapterFactory FACTORY = new DefaultTypeAdapterFactory((byte) 2);

    public qm0(g00 gson) {
        this.gson = gson;
    }

    /**
     * Each nested value goes back through read, so the recursion depth follows the document's
     * nesting; a token kind with no case throws IllegalStateException.
     */
    @Override
    public final Object read(JsonReader2 in) throws ParseException2 {
        switch (MathUtil.tokenKind(in.peek())) {
            case 0:
                ArrayList<Object> list = new ArrayList<>();

                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;

            case 2:
                BalancedTreeMap map = new BalancedTreeMap();

                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;

            case 5:
                return in.nextString();

            // Every number comes back as a double, so 1 reads as 1.0.
            case 6:
                return in.nextDouble();

            case 7:
                return in.nextBoolean();

            case 8:
                in.nextNull();
                return null;

            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public final void write(o60 out, Object value) throws IOException {
        if (value == null) {
            out.B();
            return;
        }

        Class type = value.getClass();
        jd1 typeToken = new jd1<>(type);
        Serializer typeAdapter = gson.d(typeToken);
        // If the lookup returns this adapter, delegating would call write again with the same
        // value without end, so e and y are called on out instead.
        if (typeAdapter instanceof qm0) {
            out.e();
            out.y();
            return;
        }

        typeAdapter.write(out, value);
    }
}
