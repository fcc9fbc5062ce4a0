/*
 * Two callbacks, onOk and onCancel; with two methods it can't be a lambda.
 */
package app.callback;

public interface ConfirmListener {
    void onOk();

    void onCancel();
}
