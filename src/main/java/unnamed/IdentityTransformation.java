package unnamed;

/**
 * Stateless, so one shared instance serves all callers; transform returns its input unchanged.
 */
public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation instance = new IdentityTransformation();

    @Override
    public Recyclable transform(Recyclable resource) {
        return resource;
    }

    @Override
    public String getId() {
        return "";
    }
}
