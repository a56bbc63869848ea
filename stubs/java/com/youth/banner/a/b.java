package com.youth.banner.a;

/**
 * Stand-in for youth Banner's OnBannerListener under its obfuscated name `a.b` (not served): b(int)
 * is told the position of the page the user taps.
 */
public interface b {

    void b(int position);
}
