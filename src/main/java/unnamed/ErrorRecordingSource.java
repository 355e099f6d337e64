package unnamed;

import java.io.IOException;

public final class ErrorRecordingSource extends aw {
    public final byte kind;
    public final Object owner;

    public ErrorRecordingSource(Object owner, x51 source, byte kind) {
        super(source);
        this.kind = kind;
        this.owner = owner;
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public void close() throws IOException {
        switch (this.kind) {
            case 0:
                OwnerHolder ownerHolder = (OwnerHolder) this.owner;
                // For kind 0, owner must be an OwnerHolder. It is released before the delegate is
                // closed.
                ownerHolder.owner.release(false, ownerHolder);
                super.close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public long a(cb buffer, long byteCount) {
        try {
            switch (this.kind) {
                case 1:
                    try {
                        // Lets the IOException be caught although the call does not declare it.
                        if (false) {
                            throw (IOException) null;
                        }
                        // For kind 1, passes byteCount through. On IOException the
                        // exception is stored in the owner's bufferedSource and then rethrown.
                        // Here owner must be a ResponseBodyWrapper.
                        return a.a(buffer, byteCount);
                    } catch (IOException e) {
                        ((ResponseBodyWrapper) this.owner).bufferedSource = e;
                        throw e;
                    }
                default:
                    return super.a(buffer, byteCount);
            }
        } catch (Throwable th) {
            // Rethrows checked exceptions unchanged rather than wrapping them.
            throw rethrow(th);
        }
    }
}
