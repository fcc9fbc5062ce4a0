/*
 * Builder gathers credentials and an optional OkHttpClient into an immutable client.
 * requestAccessToken and refreshAccessToken each fill a form with their grant fields. post then
 * appends the client credentials, POSTs the form to site synchronously and wraps the code, body
 * text and Content-Type in an OAuthResponse, which parses them.
 */
package com.fenvetix.wtb.auth2;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OAuth2 token endpoint client: password grant and refresh_token grant, form POST to site,
 * client credentials sent as client_id/client_secret form fields.
 */
public class OAuth2Client {
    private final String username;
    private final String password;
    /**
     * Optional; sent as changeAgentNo only when non-empty.
     */
    private final String agentNo;
    private final String clientId;
    private final String clientSecret;
    private final String site;
    /**
     * Null means the password grant.
     */
    private final String grantType;
    private final String scope;
    private final OkHttpClient okHttpClient;

    private OAuth2Client(Builder builder) {
        this.username = builder.username;
        this.password = builder.password;
        this.agentNo = builder.agentNo;
        this.clientId = builder.clientId;
        this.clientSecret = builder.clientSecret;
        this.site = builder.site;
        this.grantType = builder.grantType;
        this.scope = builder.scope;
        // Without a supplied client, each instance creates its own OkHttpClient, with its own pool
        // and threads.
        this.okHttpClient = builder.okHttpClient != null ? builder.okHttpClient : new OkHttpClient();
    }

    public OAuthResponse requestAccessToken() throws IOException {
        // FormBody.Builder.add throws NullPointerException on a null value, so username and
        // password must be set, which only the six-argument Builder does.
        FormBody.Builder form = new FormBody.Builder()
                .add("grant_type", grantType != null ? grantType : "password")
                .add("username", username)
                .add("password", password);
        if (scope != null) {
            form.add("scope", scope);
        }
        if (agentNo != null && !agentNo.isEmpty()) {
            form.add("changeAgentNo", agentNo);
        }
        return post(form);
    }

    /**
     * Needs only site, client credentials and scope, so the three-argument Builder suffices; a
     * null refreshToken throws when added.
     */
    public OAuthResponse refreshAccessToken(String refreshToken) throws IOException {
        FormBody.Builder form = new FormBody.Builder()
                .add("grant_type", "refresh_token")
                .add("refresh_token", refreshToken);
        if (scope != null) {
            form.add("scope", scope);
        }
        return post(form);
    }

    private OAuthResponse post(FormBody.Builder form) throws IOException {
        form.add("client_id", clientId).add("client_secret", clientSecret);
        Request request = new Request.Builder()
                .url(site)
                .post(form.build())
                .build();
        // execute blocks the caller, so this can't run on the Android main thread. An HTTP error
        // still returns an OAuthResponse, while network failures throw IOException, and the
        // response is closed after its body is read.
        try (Response response = okHttpClient.newCall(request).execute()) {
            // string() reads the whole body into memory and can be called only once.
            String text = response.body() != null ? response.body().string() : null;
            return new OAuthResponse(response.code(), text, response.header("Content-Type"));
        }
    }

    /**
     * The three constructor values are fixed; the other fields stay null until set.
     */
    public static class Builder {
        private String username;
        private String password;
        private String agentNo;
        private final String clientId;
        private final String clientSecret;
        private final String site;
        private String grantType;
        private String scope;
        private OkHttpClient okHttpClient;

        public Builder(String clientId, String clientSecret, String site) {
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            this.site = site;
        }

        public Builder(String username, String password, String agentNo, String clientId, String clientSecret, String site) {
            this(clientId, clientSecret, site);
            this.username = username;
            this.password = password;
            this.agentNo = agentNo;
        }

        public Builder grantType(String grantType) {
            this.grantType = grantType;
            return this;
        }

        public Builder scope(String scope) {
            this.scope = scope;
            return this;
        }

        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public OAuth2Client build() {
            return new OAuth2Client(this);
        }
    }
}
