package unnamed;

public interface ObjectFilter extends Observer {
    /**
     * Adds a match test to Observer. True means obj is accepted.
     */
    boolean matches(Object obj);
}
