package unnamed;

/** A favourite master of the user, with its latest message and counters (the favourites list). */
public final class MasterMessage {
    public int id;
    public int masterId;
    public String name;
    public String icon;
    public String message;
    public int views;
    public int ups;
    public int favs;
}
