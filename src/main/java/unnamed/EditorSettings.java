package unnamed;

/**
 * Set before the editor's text dialog opens: true asks for a prize amount (digits only) instead
 * of free text, and hides the colour choice.
 */
public final class EditorSettings {
    public static boolean isPrizeMode;

    private EditorSettings() {
    }
}
