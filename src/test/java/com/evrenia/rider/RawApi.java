package com.evrenia.rider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A request to the backend stand-in from outside the app (another rider's device, or the test
 * reading what the server answers): form POST, the reply envelope as JSON.
 */
final class RawApi {

    private RawApi() {
    }

    /** POSTs the form ("a=1&b=2", values plain ASCII) with the token (null for none). */
    static JsonObject post(String baseUrl, String path, String token, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (token != null) {
            // The Bearer prefix is added here, while OrderScreens.post sends the header value as
            // given.
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            // The form is not URL-encoded, so values must not hold &, = or non-ASCII characters.
            out.write(form.getBytes("UTF-8"));
        }
        return new JsonParser().parse(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
    }

    /** Logs in as this rider without touching the app's saved data; answers the access token. */
    static String token(String baseUrl, String username, String password) throws Exception {
        // type=2 is the same login type saveLogin sends; username and password go in unencoded.
        return post(baseUrl, "login", null, "type=2&username=" + username + "&password=" + password)
                .getAsJsonObject("data").get("access_token").getAsString();
    }
}
