package unnamed;

/**
 * A banner of the rank landing page and the home pager: its image, the page a tap opens (url, with
 * title as the page title) and a key. A built-in banner's key is also its tap target ("billboard"
 * opens the rank page); "flaunt" banners are not shown.
 */
public final class Banner {
    public int type;
    public String key;
    public String title;
    public String url;
    public String imageUrl;

    public Banner() {
    }

    public Banner(int type) {
        this.type = type;
    }

    public Banner(String key, String imageUrl) {
        this.key = key;
        this.url = key;
        this.imageUrl = imageUrl;
    }
}
