/*
 * Makes AbstractPathNode instantiable, either empty or built from another node by the superclass
 * constructor.
 */
package unnamed;

public final class CopiedRequestHolder extends AbstractPathNode {
   public CopiedRequestHolder() {
   }

   public CopiedRequestHolder(AbstractPathNode abstractPathNode) {
      super(abstractPathNode);
   }
}
