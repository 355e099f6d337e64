package unnamed;

/**
 * Text typed in the image editor's text dialog, with its colour.
 */
public final class ImageTextData {
    public String text;
    public int color;

    public ImageTextData() {
    }

    public ImageTextData(String text, int color) {
        this.text = text;
        this.color = color;
    }
}
