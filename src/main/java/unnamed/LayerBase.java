package unnamed;

/** Base of the layers (AbstractBaseLayer). */
public abstract class LayerBase {
}
