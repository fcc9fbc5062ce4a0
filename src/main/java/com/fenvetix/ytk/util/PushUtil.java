/*
 * sPushStatus records push state as 0 or 1. stopPush stops the push service through PushManager
 * with the app context and clears the flag, while startPush and setSPushStatus only set the flag.
 */
package com.fenvetix.ytk.util;

import com.baidu.android.pushservice.PushManager;

import app.util.AppContext;

/**
 * 推送开关; sPushStatus 0 未启动, 1 已启动
 */
public class PushUtil {
    public static int sPushStatus = 0;

    public static void setSPushStatus(int status) {
        sPushStatus = status;
    }

    public static void startPush() {
        sPushStatus = 1;
    }

    public static void stopPush() {
        PushManager.stopWork(AppContext.Companion.getAppContext());
        sPushStatus = 0;
    }
}
