/*
 * Single callback taking a boolean, so it accepts a Java lambda.
 */
package app.callback;

public interface RefreshListener {
    void onRefreshBack(boolean refreshed);
}
