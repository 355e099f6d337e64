package unnamed;

/** A value told apart by its fields (equals and hashCode), as ItemIdentity is. */
public interface Identifiable {
}
