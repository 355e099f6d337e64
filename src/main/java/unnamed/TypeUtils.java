package unnamed;

/**
 * What the trend page's text dialog is opened for: true when it adds a picture to the drawing,
 * false when it adds a text sticker. The page sets it just before it opens the dialog.
 */
public final class TypeUtils {
    public static boolean isAddImage;

    private TypeUtils() {
    }
}
