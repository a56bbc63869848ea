package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener (com.baidu.location, not served by any registry):
 * LocationClient hands it each location it gets, or a BDLocation of type TypeCriteriaException
 * when none can be had.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
