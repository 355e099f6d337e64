package unnamed;

/**
 * Holds the fragment and declares no methods of its own.
 */
public final class ForwardingWrapper implements ClickCallbacks {
   public final CustomAttentionFragment source;

   public ForwardingWrapper(CustomAttentionFragment source) {
      super();
      this.source = source;
   }
}
