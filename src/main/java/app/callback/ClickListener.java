/*
 * Single no-argument callback, so Java callers can pass a lambda.
 */
package app.callback;

public interface ClickListener {
    void onClick();
}
