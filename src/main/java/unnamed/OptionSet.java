package unnamed;

/** The option set whose one shared instance Defaults holds; nothing reads options from it. */
public class OptionSet {
}
