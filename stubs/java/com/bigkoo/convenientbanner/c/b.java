package com.bigkoo.convenientbanner.c;

/**
 * Stand-in for ConvenientBanner's OnItemClickListener under its obfuscated name `c.b` (not
 * served): told the position of the page the user taps.
 */
public interface b {

    void a(int position);
}
