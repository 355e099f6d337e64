/*
 * Converts between JSON strings and java.sql values: format 0 reads and writes Date, and any other
 * format reads and writes Time, both through one SimpleDateFormat chosen in the constructor. Every
 * use of that formatter happens while holding this adapter's lock, because SimpleDateFormat keeps
 * mutable state and is not thread-safe. Parse failures are rethrown as CodedException.
 */
package unnamed;

import java.io.IOException;
import java.sql.Date;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateTimeAdapter extends TypeAdapter {
    public static final DefaultTypeAdapterFactory DATE_FACTORY = new DefaultTypeAdapterFactory((byte) 3);
    public static final DefaultTypeAdapterFactory TIME_FACTORY = new DefaultTypeAdapterFactory((byte) 4);
    /**
     * 0 selects Date handling; read and write send any other value to Time handling.
     */
    public final byte format;
    public final SimpleDateFormat dateFormat;

    private final Object readDate(JsonReader2 jsonReader) {
        java.util.Date parse;
        synchronized (this) {
            // When peek reports 9, the token is consumed with nextNull and null is returned
            // without parsing.
            if (jsonReader.peek() == 9) {
                jsonReader.nextNull();
                return null;
            }
            try {
                parse = this.dateFormat.parse(jsonReader.nextString());
                // The parsed millisecond value is wrapped in a java.sql.Date.
                return new Date(parse.getTime());
            } catch (ParseException e) {
                throw new CodedException(e);
            }
        }
    }

    private final void writeDate(JsonWriter jsonWriter, Object obj) throws IOException {
        String format;
        Date date = (Date) obj;
        synchronized (this) {
            // A null Date passes null to value instead of being formatted.
            if (date == null) {
                format = null;
            } else {
                format = this.dateFormat.format((java.util.Date) date);
            }
            jsonWriter.value(format);
        }
    }

    @Override // unnamed.TypeAdapter
    public final Object read(JsonReader2 jsonReader) {
        switch (this.format) {
            case 0:
                return readDate(jsonReader);
            default:
                synchronized (this) {
                    if (jsonReader.peek() == 9) {
                        jsonReader.nextNull();
                        return null;
                    }
                    try {
                        return new Time(this.dateFormat.parse(jsonReader.nextString()).getTime());
                    } catch (ParseException e) {
                        throw new CodedException(e);
                    }
                }
        }
    }

    @Override // unnamed.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        String format2;
        switch (this.format) {
            case 0:
                writeDate(jsonWriter, obj);
                return;
            default:
                Time time = (Time) obj;
                synchronized (this) {
                    if (time == null) {
                        format2 = null;
                    } else {
                        format2 = this.dateFormat.format((java.util.Date) time);
                    }
                    jsonWriter.value(format2);
                }
                return;
        }
    }

    /**
     * Value 1 picks the pattern hh:mm:ss a, a 12-hour time with an AM/PM marker, and every other
     * value picks MMM d, yyyy. Both patterns use the default locale, so month names and markers
     * follow it.
     */
    public SqlDateTimeAdapter(byte b) {
        this.format = b;
        switch (b) {
            case 1:
                this.dateFormat = new SimpleDateFormat("hh:mm:ss a");
                return;
            default:
                this.dateFormat = new SimpleDateFormat("MMM d, yyyy");
                return;
        }
    }
}
