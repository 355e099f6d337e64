/*
 * Shared single IntRanges subclass, reached through the static instance field.
 */
package unnamed;

public final class DefaultViewHolder extends IntRanges {
  public static final DefaultViewHolder instance = new DefaultViewHolder();
}
