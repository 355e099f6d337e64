package unnamed;

/** A node of the states that StateHolder links (its first and second). */
public interface StateNode {
}
