// Small stand-in for AMap's AMapLocationListener (com.amap.api.location); the SDK is not served.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
