/*
 * Immutable pair that OAuthResponse fills only from a non-2xx JSON reply with an error field; the
 * description is null when absent.
 */
package com.fenvetix.wtb.auth2;

/**
 * OAuth2 token endpoint error body: {"error": ..., "error_description": ...}
 */
public class OAuthError {
    private final String error;
    private final String errorDescription;

    public OAuthError(String error, String errorDescription) {
        this.error = error;
        this.errorDescription = errorDescription;
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
