package unnamed;

/**
 * An image to load through Glide: its url and the form UrlLoader asks the image server for
 * (0 a sized jpg, 1 the medium "_m.jpg", 2 the large "_x.jpg", other a sized webp).
 */
public final class ImageData {
    public String url;
    public byte type;

    public ImageData() {
    }

    public ImageData(String url, byte type) {
        this.url = url;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageData)) {
            return false;
        }
        ImageData other = (ImageData) o;
        return type == other.type && (url == null ? other.url == null : url.equals(other.url));
    }

    @Override
    public int hashCode() {
        return (url == null ? 0 : url.hashCode()) * 31 + type;
    }
}
