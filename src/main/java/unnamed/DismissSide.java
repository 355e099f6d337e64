/*
 * Three dismiss-side values, in ordinal order LEFT_SIDE, NONE, ALL.
 */
package unnamed;

public enum DismissSide {

  LEFT_SIDE,
  NONE,
  ALL
}
