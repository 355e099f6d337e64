/*
 * Source of items exposing an id and a fetch that may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface FrameFetcher
{

    public abstract String getId();

    public abstract Recyclable fetch(int i, int j, Object obj)
            throws IOException;
}
