package unnamed;

/**
 * A titled section row ("全国", "地方") in the live draw list, placed before that section's draws.
 */
public final class SectionHeader {
    public final String title;

    public SectionHeader(String title) {
        this.title = title;
    }
}
