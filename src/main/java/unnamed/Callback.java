package unnamed;

/** A callback type with no methods of its own; EmptyCallback is one. */
public interface Callback {
}
