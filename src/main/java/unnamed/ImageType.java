/*
 * Image formats, each flagged by whether it can carry transparency.
 */
package unnamed;

public enum ImageType {
    GIF(true),
    JPEG(false),
    PNG_A(true),
    PNG(false),
    UNKNOWN(false);

    public final boolean transparent;

    private ImageType(boolean transparent) {
        this.transparent = transparent;
    }
}
