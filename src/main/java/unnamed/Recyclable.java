/*
 * Interface exposing a count, an object through get, and a release call.
 */
package unnamed;

public interface Recyclable {
    int getCount();

    Object get();

    void release();
}
