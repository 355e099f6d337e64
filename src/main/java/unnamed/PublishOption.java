package unnamed;

/** An option of the published-numbers filter of a rank list. */
public final class PublishOption {
    public final int type;
    /** Only experts that have published their numbers. */
    public final boolean publishedOnly;
    public final String label;
    public boolean selected;

    public PublishOption(int type, int publishedOnly, String label, boolean selected) {
        this.type = type;
        this.publishedOnly = publishedOnly != 0;
        this.label = label;
        this.selected = selected;
    }
}
