// Small stand-in for AMap's AMapLocationClient (com.amap.api.location); the SDK is not served.
// Locates with Android's LocationManager (latest known fix first when asked, else updates) and
// fills in the city with Geocoder. A failed fix carries Double.MIN_VALUE as latitude and longitude.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private static boolean sPrivacyShown;
    private static boolean sPrivacyAgreed;

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;

    private final LocationListener mUpdates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (!sPrivacyShown || !sPrivacyAgreed) {
            throw new Exception("privacy policy not shown or not agreed");
        }
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (mListener == listener) {
            mListener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void startLocation() {
        mStarted = true;
        try {
            // With onceLocationLatest set, a cached fix from any provider is delivered at once,
            // however old it is; without a cached fix, updates go on every second until
            // stopLocation. In the AMap SDK that option yields a single fix.
            if (mOption.isOnceLocationLatest()) {
                Location last = lastKnown();
                if (last != null) {
                    deliver(last);
                    return;
                }
            }
            String provider = provider();
            if (provider == null) {
                deliver(null);
                return;
            }
            mLocationManager.requestLocationUpdates(provider, 1000L, 0f, mUpdates, Looper.getMainLooper());
        } catch (SecurityException e) {
            deliver(null);
        }
    }

    public void stopLocation() {
        mStarted = false;
        mLocationManager.removeUpdates(mUpdates);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    /**
     * Only Android's enabled GPS and network providers are tried: GPS when it is on and either
     * gps-first is set or network is off, else network, else null, which is reported as a failure.
     * The AMap SDK also locates through its own network service.
     */
    private String provider() {
        boolean gps = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps && (mOption.isGpsFirst() || !network)) {
            return LocationManager.GPS_PROVIDER;
        }
        return network ? LocationManager.NETWORK_PROVIDER : null;
    }

    private Location lastKnown() {
        Location best = null;
        for (String provider : mLocationManager.getProviders(true)) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private void deliver(final Location location) {
        if (location == null) {
            AMapLocation failed = new AMapLocation(LocationManager.NETWORK_PROVIDER);
            failed.setLatitude(Double.MIN_VALUE);
            failed.setLongitude(Double.MIN_VALUE);
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            post(failed);
            return;
        }
        final AMapLocation result = new AMapLocation(location);
        if (!mOption.isNeedAddress() || !Geocoder.isPresent()) {
            post(result);
            return;
        }
        new Thread(() -> {
            try {
                @SuppressWarnings("deprecation")
                List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    result.setCity(addresses.get(0).getLocality());
                }
            } catch (Exception e) {
                // The fix is still delivered, without a city.
            }
            post(result);
        }).start();
    }

    private void post(final AMapLocation location) {
        mMainHandler.post(() -> {
            if (mStarted && mListener != null) {
                mListener.onLocationChanged(location);
            }
        });
    }
}
