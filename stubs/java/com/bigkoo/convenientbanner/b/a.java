package com.bigkoo.convenientbanner.b;

/**
 * Stand-in for ConvenientBanner's CBViewHolderCreator under its obfuscated name `b.a` (not
 * served): a() makes the holder (a `b.b`) of one page.
 */
public interface a {

    Object a();
}
