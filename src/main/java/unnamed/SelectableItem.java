package unnamed;

/** One row of a single-choice list (ViewHolderBinder): whether it is the chosen one. */
public class SelectableItem {
    public boolean selected;
}
