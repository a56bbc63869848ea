package com.flyco.tablayout.a;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Stand-in for FlycoTabLayout's OnTabSelectListener under its obfuscated name `a.b` (not served).
 */
public interface b extends OnTabSelectListener {
}
