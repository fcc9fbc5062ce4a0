/*
 * Checks whether the Alipay and WeChat apps are present and opens URLs through ACTION_VIEW
 * intents. Alipay's presence is tested by resolving an activity for an alipays: URI. WeChat's
 * presence is tested through the WeChat SDK, bound to the app's current top activity. The open
 * methods check presence first, then either open the URL or show a toast asking the user to
 * install the app.
 */
package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 用于APP跳转、启动相关的工具类。
 */

public class AppLaunchUtils {
    /**
     * 检查支付宝是否安装
     */
    public static boolean isAlipayInstalled(Context context) {
        String uri = "alipays://platformapi/startApp";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // A null component means no installed app handles the alipays scheme, so Alipay counts as
        // absent.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 检查微信是否安装
     */
    public static Boolean isWeChatInstalled() {
        // A new API object is created on every call, against whatever activity is on top at that
        // moment.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(AppContext.Companion.getTopActivity(), "YOUR_WECHAT_APP_ID" , false);
        boolean isInstalled = wxapi.isWXAppInstalled();
        return isInstalled;
    }

    public static void openAlipay(Activity activity, String url) {
        if(isAlipayInstalled(activity)) {
            openUrl(activity, url);
        } else {
            ToastUtil.showToast("请先安装支付宝");
        }
    }

    public static void openUrl(Activity activity, String url) {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // startActivity throws ActivityNotFoundException when no app handles the URI, which is why
        // openAlipay and openWeChat check presence first.
        activity.startActivity(launch);
    }

    public static void openWeChat(Activity activity, String url) {
        if(isWeChatInstalled()) {
            openUrl(activity, url);
        } else {
            ToastUtil.showToast("请先安装微信");
        }
    }

    public static boolean isAlipayUrl(String url) {
        // Matches by case-sensitive prefix, so url must be non-null.
        return url.startsWith("alipays:") || url.startsWith("alipay:");
    }

    public static boolean isWeChatUrl(String url) {
        return url.startsWith("weixin:");
    }

}
