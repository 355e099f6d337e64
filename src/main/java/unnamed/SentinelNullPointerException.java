/*
 * A NullPointerException subtype that adds nothing but its own type.
 */
package unnamed;

public final class SentinelNullPointerException extends NullPointerException {}
