package com.flyco.tablayout.a;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Stand-in for FlycoTabLayout's CustomTabEntity under its obfuscated name `a.a` (not served).
 */
public interface a extends CustomTabEntity {
}
