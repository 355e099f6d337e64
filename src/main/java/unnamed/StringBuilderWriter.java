/*
 * Collects everything written into one in-memory StringBuilder and returns it from toString. close
 * and flush do nothing, so the writer stays usable and its text stays readable after close.
 */
package unnamed;

import java.io.Serializable;
import java.io.Writer;

public class StringBuilderWriter extends Writer
        implements Serializable {

    public final StringBuilder builder;

    public StringBuilderWriter() {
        this.builder = new StringBuilder();
    }

    public StringBuilderWriter(int i) {
        this.builder = new StringBuilder(4);
    }

    @Override
    public final Writer append(char c) {
        builder.append(c);
        return this;
    }

    @Override
    public final Writer append(CharSequence charsequence) {
        builder.append(charsequence);
        return this;
    }

    @Override
    public final Writer append(CharSequence charsequence, int i, int j) {
        builder.append(charsequence, i, j);
        return this;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final String toString() {
        return builder.toString();
    }

    /**
     * A null string or array is ignored here, whereas append with a null CharSequence goes to
     * StringBuilder, which appends the text "null".
     */
    @Override
    public final void write(String s) {
        if (s != null) builder.append(s);
    }

    @Override
    public final void write(char ac[], int i, int j) {
        if (ac != null) builder.append(ac, i, j);
    }
}
