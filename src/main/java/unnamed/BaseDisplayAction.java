/*
 * Base action whose bind does nothing and whose configure sets the given config's type to 5.
 */
package unnamed;

public abstract class BaseDisplayAction {
    public static final DisplayAction DEFAULT_ACTION = new DisplayAction();

    public void bind(DisplayTarget target) {}

    public void configure(DrawConfig cfg) {
        cfg.setType(5);
    }
}
