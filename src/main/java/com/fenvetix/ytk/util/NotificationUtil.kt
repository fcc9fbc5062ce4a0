/*
 * Checks whether this app may post notifications, and opens the system notification-settings page
 * for this package.
 */
package com.fenvetix.ytk.util

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * 系统通知开关
 */
object NotificationUtil {
    @JvmStatic
    fun isNotifyEnabled(context: Context?): Boolean =
        NotificationManagerCompat.from(context!!).areNotificationsEnabled()

    @JvmStatic
    fun goNotificationSetting(context: Context?) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context!!.packageName)
        // NEW_TASK lets the settings page start even when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
