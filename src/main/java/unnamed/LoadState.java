/*
 * Lists the load outcomes: three error kinds, loading in progress, and none.
 */
package unnamed;

public enum LoadState {
    WIFI_ERROR,
    SERVER_ERROR,
    EMPTY_ERROR,
    LOADING,
    NONE;
}
