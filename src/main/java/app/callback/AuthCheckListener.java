/*
 * Delivers the result of an auth check as one AuthState value.
 */
package app.callback;

public interface AuthCheckListener {
    void onAuthCheckCallback(AuthState authState);

    enum AuthState {
        AUTHED, AUTH_NO, AUTH_CANCEL
    }
}
