package unnamed;

/**
 * One tab of the latest-published page: its title and the expert type ("paid"/"free") its list shows.
 */
public final class PubTabInfo {
    public final String name;
    public final String type;

    public PubTabInfo(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
