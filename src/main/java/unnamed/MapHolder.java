/*
 * Serializable wrapper around a single HashMap.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

public class MapHolder implements Serializable
{
    public HashMap map;
}
