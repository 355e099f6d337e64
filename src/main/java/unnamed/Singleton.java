/*
 * Holds one static, mutable instance reference that is null until something assigns it.
 */
package unnamed;

public class Singleton {
    public static Singleton instance;
}
