/*
 * Abstract subclass of LayerBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseLayer extends LayerBase {
}
