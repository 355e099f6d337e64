/*
 * Adds nothing to Marker; it declares no members of its own.
 */
package unnamed;

public interface MarkerBase extends Marker {

}
