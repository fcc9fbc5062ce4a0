/*
 * Single callback taking one String, so it accepts a Java lambda.
 */
package app.callback;

public interface StringHandler {
    void onHandle(String s);
}
