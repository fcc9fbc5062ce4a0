/*
 * Turns network changes reported by utilcode's NetworkUtils into toasts: an error toast on
 * disconnect, and a success toast on connect that names the connection type.
 */
package com.velrorio.base

import app.util.ToastUtil
import com.blankj.utilcode.util.NetworkUtils

class NetworkStatusListener : NetworkUtils.OnNetworkStatusChangedListener {
    override fun onDisconnected() {
        ToastUtil.showError("网络连接已断开")
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        // WiFi and the 5G through 2G mobile types each get their own message. Any other type, such
        // as ethernet or unknown, falls through to the generic connected text.
        when (networkType) {
            NetworkUtils.NetworkType.NETWORK_WIFI -> {
                ToastUtil.showSuccess("WIFI网络已连接")
            }
            NetworkUtils.NetworkType.NETWORK_5G -> {
                ToastUtil.showSuccess("5G网络已连接")
            }
            NetworkUtils.NetworkType.NETWORK_4G -> {
                ToastUtil.showSuccess("4G网络已连接")
            }
            NetworkUtils.NetworkType.NETWORK_3G -> {
                ToastUtil.showSuccess("3G网络已连接")
            }
            NetworkUtils.NetworkType.NETWORK_2G -> {
                ToastUtil.showSuccess("2G网络已连接")
            }
            else -> {
                ToastUtil.showSuccess("网络已连接")
            }
        }
    }
}
