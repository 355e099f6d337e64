/*
 * A single TypeAdapter that covers six JSON conversions, chosen by the kind byte each constructor
 * sets. The six are arrays, dates, collections, unwrapping a "data" member before delegating,
 * runtime type checks, and enums with alias names. primary and secondary hold different objects
 * for each kind, and read and write cast them according to kind. A new kind therefore needs
 * matching constructor, read and write branches. In the array, date, collection and enum branches,
 * a peek result of 9 is consumed with nextNull and read as null.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class TypeAdapterHolder extends TypeAdapter {
    public static final DefaultTypeAdapterFactory ARRAY_FACTORY = new DefaultTypeAdapterFactory((byte) 0);
    public static final DefaultTypeAdapterFactory DATE_FACTORY = new DefaultTypeAdapterFactory((byte) 1);
    // 0 array, 1 date, 2 collection, 3 unwrapping "data", 4 type check, 5 enum
    public final byte kind;
    /**
     * Role by kind: 0 element Class, 1 US DateFormat, 2 collection supplier, 3 outer adapter used
     * on the tree and for writing, 4 expected Class, 5 map from name or alias to constant.
     */
    public final Object secondary;
    /**
     * Role by kind: 0 and 2 element MultiTypeAdapter2, 1 default-locale DateFormat, 3 adapter
     * reading the raw tree, 4 TypeHierarchyAdapterFactory, 5 map from constant to name.
     */
    public final Object primary;

    /**
     * Enum mode builds two maps. secondary maps each serialized name and every alternate to its
     * constant, and primary maps each constant back to its serialized name. For example, if RED
     * carries an EnumAlias with value "red" and alternate "R", then "red" and "R" both read as
     * RED, and RED writes as "red".
     */
    public TypeAdapterHolder(Class enumType) {
        super();
        this.kind = 5;
        this.secondary = new HashMap();
        this.primary = new HashMap();
        try {
            for (Enum constant : (Enum[]) enumType.getEnumConstants()) {
                String name = constant.name();
                // The annotation is read from the enum's field of the same name. A missing field
                // is reported and then rethrown as a NullPointerException through throw null.
                EnumAlias annotation = enumType.getField(name).getAnnotation(EnumAlias.class);
                if (annotation != null) {
                    name = annotation.value();
                    for (String alias : annotation.alternate()) {
                        ((HashMap) this.secondary).put(alias, constant);
                    }
                }
                ((HashMap) this.secondary).put(name, constant);
                ((HashMap) this.primary).put(constant, name);
            }
        } catch (NoSuchFieldException exception) {
            ErrorReporter.error(exception);
            throw null;
        }
    }

    @Override
    public final Object read(JsonReader2 reader) throws MalformedURLException, UnknownHostException, ParseException2 {
        byte kind = this.kind;
        int i = 0;
        Object result = null;
        switch (kind) {
            case 0:
                if (reader.peek() == 9) {
                    reader.nextNull();
                } else {
                    // Elements are collected in an ArrayList first, because the length is known
                    // only at endArray.
                    ArrayList list = new ArrayList();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        list.add(((TypeAdapter) ((MultiTypeAdapter2) this.primary).second).read(reader));
                    }
                    reader.endArray();
                    int size = list.size();
                    // Array.newInstance with the element Class creates a correctly typed array,
                    // and Array.set unboxes values into primitive arrays.
                    result = Array.newInstance((Class) this.secondary, size);
                    for (; i < size; i++) {
                        Array.set(result, i, list.get(i));
                    }
                }
                return result;
            case 1:
                if (reader.peek() == 9) {
                    reader.nextNull();
                } else {
                    String text = reader.nextString();
                    Date date;
                    // Parsing is synchronized on this because DateFormat instances are not
                    // thread-safe.
                    synchronized (this) {
                        try {
                            // Parsing tries the device-locale format first, then the US format,
                            // then DateParser from position 0. Only the last failure is wrapped,
                            // together with the text, in a CodedException.
                            result = ((DateFormat) this.primary).parse(text);
                            return result;
                        } catch (ParseException e) {
                            try {
                                date = ((DateFormat) this.secondary).parse(text);
                            } catch (ParseException e1) {
                                try {
                                    if (false) {
                                        throw (ParseException) null;
                                    }
                                    date = DateParser.parse(text, new ParsePosition(0));
                                } catch (ParseException e2) {
                                    throw new CodedException(text, e2, (byte) 3);
                                }
                            }
                        }
                    }
                    result = date;
                }
                return result;
            case 2:
                if (reader.peek() == 9) {
                    reader.nextNull();
                } else {
                    // Each read gets a fresh collection from the supplier, and elements are added
                    // in JSON order.
                    Collection collection = (Collection) ((CompletionCallback) this.secondary).get2();
                    result = collection;
                    reader.beginArray();
                    while (reader.hasNext()) {
                        collection.add(((TypeAdapter) ((MultiTypeAdapter2) this.primary).second).read(reader));
                    }
                    reader.endArray();
                }
                return result;
            case 3:
                TypeAdapter element = (TypeAdapter) this.primary;
                // The whole value is first read as a tree. If it is a ValueMap containing "data",
                // only that member is kept, so {"data":{...},"code":0} reaches the delegate as the
                // inner object.
                BaseList object = (BaseList) element.read(reader);
                object.getClass();
                if (object instanceof ValueMap) {
                    ShareCache map = ((ValueMap) object).map;
                    if (map.containsKey("data")) {
                        object = (BaseList) map.get("data");
                    }
                }
                TypeAdapter delegate = (TypeAdapter) this.secondary;
                try {
                    // The tree is replayed through a TreeReader with 32-slot stacks, so the
                    // delegate reads it like a stream. Any IOException is wrapped in a
                    // CodedException.
                    TreeReader treeReader = new TreeReader(TreeReader.SENTINEL);
                    treeReader.stack = new Object[32];
                    treeReader.stackSize = 0;
                    treeReader.pathNames = new String[32];
                    treeReader.pathIndices = new int[32];
                    treeReader.push(object);
                    return delegate.read(treeReader);
                } catch (IOException e) {
                    throw new CodedException(e);
                }
            case 4:
                Class type = (Class) this.secondary;
                Object value = ((TypeAdapter) ((TypeHierarchyAdapterFactory) this.primary).delegate).read(reader);
                // A null value passes through. Any other value must be an instance of the expected
                // class. For example, an Integer read where a String is expected fails with
                // "Expected a java.lang.String but was java.lang.Integer".
                if (value != null && !type.isInstance(value)) {
                    throw new CodedException("Expected a " + type.getName() + " but was " + value.getClass().getName(), (byte) 3);
                }
                return value;
            default:
                if (reader.peek() == 9) {
                    reader.nextNull();
                } else {
                    // An unknown name yields null rather than throwing, because HashMap.get
                    // returns null for missing keys.
                    result = (Enum) ((HashMap) this.secondary).get(reader.nextString());
                }
                return result;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        switch (this.kind) {
            case 0:
                if (value == null) {
                    writer.nullValue();
                } else {
                    writer.beginArray();
                    // Arrays of any component type are walked reflectively, and each element is
                    // written by the element MultiTypeAdapter2.
                    int length = Array.getLength(value);
                    for (int i = 0; i < length; i++) {
                        Object item = Array.get(value, i);
                        ((MultiTypeAdapter2) this.primary).write(writer, item);
                    }
                    writer.endArray();
                }
                return;
            case 1:
                Date date = (Date) value;
                synchronized (this) {
                    if (date == null) {
                        writer.nullValue();
                    } else {
                        // Writing always uses the US format, so the output does not vary with
                        // device locale, while reading accepts both formats.
                        writer.value(((DateFormat) this.secondary).format(date));
                    }
                }
                return;
            case 2:
                Collection collection = (Collection) value;
                if (collection == null) {
                    writer.nullValue();
                } else {
                    writer.beginArray();
                    for (Object item : collection) {
                        ((MultiTypeAdapter2) this.primary).write(writer, item);
                    }
                    writer.endArray();
                }
                return;
            case 3:
                TypeAdapter element = (TypeAdapter) this.secondary;
                // Writing skips the unwrap step: the value goes straight to the outer adapter,
                // without a "data" wrapper.
                element.write(writer, value);
                return;
            case 4:
                ((TypeAdapter) ((TypeHierarchyAdapterFactory) this.primary).delegate).write(writer, value);
                return;
            default:
                Enum constant = (Enum) value;
                // A constant writes its annotated name, or its plain name if it has none. A null
                // constant passes null to writer.value.
                writer.value(constant == null ? null : (String) ((HashMap) this.primary).get(constant));
                return;
        }
    }

    /**
     * Array mode wraps the element adapter in MultiTypeAdapter2 for element conversion and keeps
     * the element Class for creating the result array.
     */
    public TypeAdapterHolder(GsonHelper gson, TypeAdapter elementAdapter, Class elementType) {
        super();
        this.kind = 0;
        this.primary = new MultiTypeAdapter2(gson, elementAdapter, elementType);
        this.secondary = elementType;
    }

    /**
     * Collection mode keeps a supplier that provides a new, empty collection for each read.
     */
    public TypeAdapterHolder(GsonHelper gson, Type type, TypeAdapter elementAdapter, CompletionCallback collectionSupplier) {
        super();
        this.kind = 2;
        this.primary = new MultiTypeAdapter2(gson, elementAdapter, type);
        this.secondary = collectionSupplier;
    }

    /**
     * The arguments are swapped: the first becomes secondary, used on the tree and for writing,
     * and the second becomes primary, used to read the raw tree.
     */
    public TypeAdapterHolder(TypeAdapter objectAdapter, TypeAdapter elementAdapter) {
        super();
        this.kind = 3;
        this.secondary = objectAdapter;
        this.primary = elementAdapter;
    }

    /**
     * Type-check mode reads and writes through the factory's delegate and checks results against
     * type only when reading.
     */
    public TypeAdapterHolder(TypeHierarchyAdapterFactory factory, Class type) {
        super();
        this.kind = 4;
        this.primary = factory;
        this.secondary = type;
    }

    public TypeAdapterHolder() {
        super();
        this.kind = 1;
        // secondary is fixed to US, and
        // primary follows the device default locale.
        this.secondary = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US);
        this.primary = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
    }
}
