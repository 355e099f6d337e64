/*
 * Holds one ConfigHolder, created when the class loads, shared through a static field.
 */
package unnamed;

public abstract class Globals {
    public static final ConfigHolder sharedInstance = new ConfigHolder();

}
