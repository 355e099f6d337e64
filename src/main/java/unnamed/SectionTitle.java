package unnamed;

/**
 * A section header row of the my-numbers list ("我的守号", "我的选号").
 */
public final class SectionTitle {
    public final String title;

    public SectionTitle(String title) {
        this.title = title;
    }
}
