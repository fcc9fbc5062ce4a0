/*
 * Keeps the unread push count in a static field. addBadgerNum sets it with negatives clamped to 0,
 * so -3 becomes 0. badgerRemoveAll resets it and cancels all of this app's notifications.
 */
package com.fenvetix.ytk.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

/**
 * 桌面角标计数(未读推送数)
 */
public class BadgerManger {
    public static int sPushNum = 0;

    public static void addBadgerNum(Context context, int num) {
        sPushNum = Math.max(num, 0);
    }

    public static void badgerRemoveAll(Activity activity) {
        sPushNum = 0;
        if (activity != null) {
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancelAll();
            }
        }
    }
}
