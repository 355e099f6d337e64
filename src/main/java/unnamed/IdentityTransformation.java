package unnamed;

/**
 * Stateless, so one shared instance serves all callers; transform returns its input unchanged.
 * Returns the resource unchanged, whatever the size. The id is empty.
 */
public final class IdentityTransformation implements Transformation, IdentifiedTransformer {
    public static final IdentityTransformation instance = new IdentityTransformation();

    public static final IdentityTransformation INSTANCE = instance;

    @Override
    public Recyclable transform(Recyclable resource) {
        return resource;
    }

    @Override
    public final Recyclable transform(Recyclable resource, int width, int height) {
        return resource;
    }

    @Override
    public String getId() {
        return "";
    }
}
