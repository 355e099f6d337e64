/*
 * Holds a fixed table of shared adapter and factory singletons, each pairing a Java type with a
 * SimpleTypeAdapter picked by a byte code. ExactTypeAdapterFactory entries cover a primitive class
 * together with its boxed class. SingleTypeAdapterFactory entries cover one class plus a trailing
 * byte flag. DefaultTypeAdapterFactory and AdapterFactoryWrapper entries take no class at all. The
 * class is abstract and exposes only static final fields, so every instance is created once at
 * class initialization and shared by all callers.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class BuiltinTypeAdapters {

    /**
     * Class, BitSet, AtomicInteger, AtomicBoolean, AtomicIntegerArray and Currency are the only
     * entries whose adapter goes through an AdapterWrapper with flag 2 before reaching the
     * factory; the rest pass the bare adapter.
     */
    public static final SingleTypeAdapterFactory CLASS_FACTORY = new SingleTypeAdapterFactory(Class.class, new AdapterWrapper(new SimpleTypeAdapter((byte) 12), (byte) 2), (byte) 0);


    public static final SingleTypeAdapterFactory BIT_SET_FACTORY = new SingleTypeAdapterFactory(BitSet.class, new AdapterWrapper(new SimpleTypeAdapter((byte)22), (byte) 2), (byte) 0);


    /**
     * Standalone boolean adapter with code 24, separate from the code-23 adapter that
     * BOOLEAN_FACTORY registers for boolean and Boolean.
     */
    public static final SimpleTypeAdapter BOOLEAN_ADAPTER=new SimpleTypeAdapter((byte)24);

    public static final ExactTypeAdapterFactory BOOLEAN_FACTORY = new ExactTypeAdapterFactory(boolean.class, Boolean.class, new SimpleTypeAdapter((byte) 23));


    public static final ExactTypeAdapterFactory BYTE_FACTORY = new ExactTypeAdapterFactory(byte.class, Byte.class, new SimpleTypeAdapter((byte) 25));

    public static final ExactTypeAdapterFactory SHORT_FACTORY = new ExactTypeAdapterFactory(short.class, Short.class, new SimpleTypeAdapter((byte) 26));

    public static final ExactTypeAdapterFactory INTEGER_FACTORY = new ExactTypeAdapterFactory(int.class, Integer.class, new SimpleTypeAdapter((byte) 27));

    public static final SingleTypeAdapterFactory ATOMIC_INTEGER_FACTORY = new SingleTypeAdapterFactory(AtomicInteger.class, new AdapterWrapper(new SimpleTypeAdapter((byte) 28), (byte) 2), (byte) 0);

    public static final SingleTypeAdapterFactory ATOMIC_BOOLEAN_FACTORY = new SingleTypeAdapterFactory(AtomicBoolean.class, new AdapterWrapper(new SimpleTypeAdapter((byte) 29), (byte) 2), (byte) 0);


    public static final SingleTypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY = new SingleTypeAdapterFactory(AtomicIntegerArray.class, new AdapterWrapper(new SimpleTypeAdapter((byte) 2), (byte) 2), (byte) 0);

    public static final SimpleTypeAdapter OBJECT_ADAPTER = new SimpleTypeAdapter((byte)3);


    /**
     * Registered against Number itself rather than a primitive/boxed pair, unlike the byte, short
     * and int factories above.
     */
    public static final SingleTypeAdapterFactory NUMBER_FACTORY = new SingleTypeAdapterFactory(Number.class, new SimpleTypeAdapter((byte) 6), (byte) 0);


    public static final ExactTypeAdapterFactory CHARACTER_FACTORY = new ExactTypeAdapterFactory(char.class, Character.class, new SimpleTypeAdapter((byte) 7));


    /**
     * Three String adapters exist side by side: STRING_ADAPTER (9) and STRING_VALUE_ADAPTER (10)
     * are exposed bare, while STRING_FACTORY binds String to a third adapter with code 8.
     */
    public static final SimpleTypeAdapter STRING_ADAPTER = new SimpleTypeAdapter((byte)9);


    public static final SimpleTypeAdapter STRING_VALUE_ADAPTER = new SimpleTypeAdapter((byte)10);

    public static final SingleTypeAdapterFactory STRING_FACTORY = new SingleTypeAdapterFactory(String.class, new SimpleTypeAdapter((byte) 8), (byte) 0);

    public static final SingleTypeAdapterFactory STRING_BUILDER_FACTORY = new SingleTypeAdapterFactory(StringBuilder.class, new SimpleTypeAdapter((byte) 11), (byte) 0);

    public static final SingleTypeAdapterFactory STRING_BUFFER_FACTORY = new SingleTypeAdapterFactory(StringBuffer.class, new SimpleTypeAdapter((byte) 13), (byte) 0);

    public static final SingleTypeAdapterFactory URL_FACTORY = new SingleTypeAdapterFactory(URL.class, new SimpleTypeAdapter((byte) 14), (byte) 0);

     public static final SingleTypeAdapterFactory URI_FACTORY = new SingleTypeAdapterFactory(URI.class, new SimpleTypeAdapter((byte) 15), (byte) 0);



    /**
     * INET_ADDRESS_FACTORY and CUSTOM_FACTORY are the only SingleTypeAdapterFactory entries built
     * with trailing flag 1; every other one uses 0.
     */
    public static final SingleTypeAdapterFactory INET_ADDRESS_FACTORY = new SingleTypeAdapterFactory(InetAddress.class, new SimpleTypeAdapter((byte) 16), (byte) 1);


    public static final SingleTypeAdapterFactory UUID_FACTORY = new SingleTypeAdapterFactory(UUID.class, new SimpleTypeAdapter((byte) 17), (byte) 0);

    public static final SingleTypeAdapterFactory CURRENCY_FACTORY = new SingleTypeAdapterFactory(Currency.class, new AdapterWrapper(new SimpleTypeAdapter((byte) 18), (byte) 2), (byte) 0);


    /**
     * DefaultTypeAdapterFactory takes only a byte, with no class or adapter; this entry uses 5 and
     * OBJECT_FACTORY uses 6.
     */
    public static final DefaultTypeAdapterFactory JSON_ELEMENT_FACTORY = new DefaultTypeAdapterFactory((byte)5);




    /**
     * The enum entry alone goes through AdapterFactoryWrapper, with flag 3, and names no target
     * class.
     */
    public static final AdapterFactoryWrapper ENUM_FACTORY = new AdapterFactoryWrapper(new SimpleTypeAdapter((byte) 19), (byte) 3);



    public static final SingleTypeAdapterFactory LOCALE_FACTORY = new SingleTypeAdapterFactory(Locale.class, new SimpleTypeAdapter((byte) 20), (byte) 0);



    public static final SingleTypeAdapterFactory CUSTOM_FACTORY = new SingleTypeAdapterFactory(JsonWritable.class, new SimpleTypeAdapter((byte) 21), (byte) 1);



    public static final DefaultTypeAdapterFactory OBJECT_FACTORY = new DefaultTypeAdapterFactory((byte)6);
}
