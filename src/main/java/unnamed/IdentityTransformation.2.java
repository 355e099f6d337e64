package unnamed;

/**
 * Returns the resource unchanged, whatever the size. The id is empty.
 */
public final class IdentityTransformation implements IdentifiedTransformer {

   public static final IdentityTransformation INSTANCE = new IdentityTransformation();

   @Override
   public final Recyclable transform(Recyclable resource, int width, int height) {
      return resource;
   }

   @Override
   public final String getId() {
      return "";
   }
}
