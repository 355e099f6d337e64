/*
 * Holds two public, mutable strings: an image address and a title.
 */
package unnamed;

public final class InformationItemData {
    public String imageUrl;
    public String title;
}
