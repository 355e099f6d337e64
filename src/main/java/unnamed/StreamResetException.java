/*
 * Reports a reset stream, keeping the numeric error code and naming it in the message.
 */
package unnamed;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final int errorCode;

    public StreamResetException(int errorCode) {
        super("stream was reset: ".concat(TextHelper.errorCodeName(errorCode)));
        this.errorCode = errorCode;
    }
}
