package unnamed;

/** The name a live-prediction type is shown under. */
public final class PlayingMethod {
    public final String name;

    public PlayingMethod(String name) {
        this.name = name;
    }
}
