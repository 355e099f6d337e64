/*
 * Interface whose constant sharedInstance wraps DefaultMapHolder.defaultMap in a MapWrapper once,
 * when the interface initializes.
 */
package unnamed;

import java.util.Map;

public interface SharedInstanceProvider {
    MapWrapper sharedInstance = createInstance();

    static MapWrapper createInstance() {
        Object defaults = DefaultMapHolder.defaultMap;
        Map map = DefaultMapHolder.defaultMap;
        return new MapWrapper(map);
    }

    Map getMap();
}
