/*
 * Combines the click, list and view callback interfaces into one type that a single implementer
 * can satisfy.
 */
package unnamed;

public interface ItemCallbacks extends
        ClickCallbacks,
        ListCallbacks,
        ViewCallbacks {
}
