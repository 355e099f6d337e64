/*
 * Abstract base giving subclasses a shared HashMap and requiring an update method.
 */
package unnamed;

import java.util.HashMap;

public abstract class MapHolder2 {

    public final HashMap<Object, Object> map = new HashMap<>();

    public abstract void update();

}
