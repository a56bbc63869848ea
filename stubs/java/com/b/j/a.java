package com.b.j;

/**
 * Stand-in for Pgyer's AppBean under its obfuscated name `com.b.j.a` (not served): b() is the
 * download URL of the new version.
 */
public class a {

    private final String downloadUrl;

    public a(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String b() {
        return downloadUrl;
    }
}
