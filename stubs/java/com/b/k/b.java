package com.b.k;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Pgyer's UpdateManagerListener under its obfuscated name `com.b.k.b` (not served):
 * a() is told that no update is available, a(String) that one is, with the server's answer, which
 * c(String) turns into its app info.
 */
public abstract class b {

    public abstract void a();

    public abstract void a(String result);

    public static com.b.j.a c(String result) {
        try {
            return new com.b.j.a(new JSONObject(result).getJSONObject("data").getString("downloadURL"));
        } catch (JSONException e) {
            return new com.b.j.a(null);
        }
    }
}
