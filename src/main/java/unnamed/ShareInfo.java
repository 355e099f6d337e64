/*
 * Plain holder for the content, link, image URL and title strings of a share.
 */
package unnamed;

public final class ShareInfo {

	public String content;
	public String link;
	public String imageUrl;
	public String title;
}
