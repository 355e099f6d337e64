/*
 * Prints report lines to a sink whose type is chosen by kind: 0 means a PrintStream, any other
 * value a PrintWriter.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class LinePrinter extends ErrorReporter {
    public final byte kind;
    public final Object sink;


    /**
     * kind must match the sink's real type, or printLine throws ClassCastException.
     */
    public LinePrinter(Object sink, byte kind ) {
        this.kind = kind;
        this.sink = sink;

    }

    @Override
    public final void printLine(String message) {

        byte kind = this.kind;
        if( kind == 0 ){
            ((PrintStream)sink).println(message);
        }else{
            ((PrintWriter)sink).println(message);
        }


    }
}
