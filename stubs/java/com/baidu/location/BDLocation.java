package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location, not served by any registry).
 * It carries what LocationClient read from the platform's LocationManager. The app calls the
 * getters by their obfuscated names: d() = latitude, e() = longitude, v() = city.
 */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(int locType, double latitude, double longitude, String city) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public double d() {
        return latitude;
    }

    public double e() {
        return longitude;
    }

    public String v() {
        return city;
    }
}
