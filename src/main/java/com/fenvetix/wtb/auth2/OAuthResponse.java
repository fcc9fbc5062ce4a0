/*
 * Everything is decided in the constructor. A JSON body that parses yields tokens on a 2xx code,
 * or an OAuthError on other codes whose body has an error field. Every other case leaves those
 * three fields null, while the code and raw body stay available.
 */
package com.fenvetix.wtb.auth2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a token request: HTTP code, raw body and the token fields read from a JSON body.
 */
public class OAuthResponse {
    private final Integer code;
    private final String body;
    private final boolean jsonResponse;
    private String accessToken;
    private String refreshToken;
    private OAuthError oAuthError;

    public OAuthResponse(int code, String body, String contentType) {
        this.code = code;
        this.body = body;
        // Substring match: application/json; charset=utf-8 counts, a null header doesn't.
        this.jsonResponse = contentType != null && contentType.contains("json");
        JSONObject json = null;
        if (jsonResponse && body != null) {
            try {
                // Malformed JSON is dropped and handled like a non-JSON body.
                json = new JSONObject(body);
            } catch (JSONException ignored) {
            }
        }
        if (json != null) {
            if (isSuccessful()) {
                // Absent keys give null, but a JSON null value comes back as the text "null".
                accessToken = json.optString("access_token", null);
                refreshToken = json.optString("refresh_token", null);
            } else if (json.has("error")) {
                oAuthError = new OAuthError(json.optString("error"), json.optString("error_description", null));
            }
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public Integer getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    public boolean isJsonResponse() {
        return jsonResponse;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public OAuthError getOAuthError() {
        return oAuthError;
    }
}
