/*
 * Contract for transforming a Recyclable to a given width and height, with each implementation
 * identified by getId.
 */
package unnamed;

public interface IdentifiedTransformer {
    String getId();

    Recyclable transform(Recyclable recyclable, int width, int height);
}
