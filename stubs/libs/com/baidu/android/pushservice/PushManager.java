// Small stand-in for Baidu push's PushManager (com.baidu.android.pushservice); the SDK is not served.
// A plain no-op: there is no push service here.
package com.baidu.android.pushservice;

import android.content.Context;

public final class PushManager {

    private PushManager() {
    }

    public static void stopWork(Context context) {
    }
}
