/*
 * Looks up this app's own package info and passes "ok" to the callback, or "not installed" if the
 * package manager throws NameNotFoundException. There is one shared instance, and the callback
 * runs synchronously on the caller's thread.
 */
package com.fenvetix.ytk.util

import android.content.pm.PackageManager
import app.util.AppContext

/**
 * 安装完整性检查: 本应用的安装信息可读时回调 "ok"
 */
class SecurityManager private constructor() {

    companion object {
        private val instance = SecurityManager()

        @JvmStatic
        fun instance() = instance
    }

    fun start(callback: (String) -> Unit) {
        val context = AppContext.getAppContext()
        val result = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
            "ok"
        } catch (e: PackageManager.NameNotFoundException) {
            "not installed"
        }
        callback(result)
    }
}
