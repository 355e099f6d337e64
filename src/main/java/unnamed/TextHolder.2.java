package unnamed;

/**
 * Holds one string, fixed at construction.
 */
public final class TextHolder {

    public final String text;

    public TextHolder(String str) {
        this.text = str;
    }
}
