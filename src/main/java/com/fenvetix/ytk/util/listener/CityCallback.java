/*
 * Callback that hands over a province code, a city code and an address string in one call.
 */
package com.fenvetix.ytk.util.listener;

public interface CityCallback {
    void onCityCallback(int provinceCode, int cityCode, String address);
}
