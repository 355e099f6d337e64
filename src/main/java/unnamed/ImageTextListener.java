package unnamed;

/**
 * Receives the text confirmed in the image editor's text dialog.
 */
public interface ImageTextListener {
    void addText(ImageTextData text);
}
