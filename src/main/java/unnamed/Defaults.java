/*
 * Holds one shared OptionSet, created at class load, as the default options.
 */
package unnamed;

public abstract class Defaults {

  public static final OptionSet DEFAULT_OPTIONS = new OptionSet();

}
