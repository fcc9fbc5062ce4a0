// Small stand-in for XUpdate's UpdateManager (com.xuexiang.xupdate); the library is not served.
// update() asks the update URL through the IUpdateHttpService, compares the version code
// and offers the download address of a newer version in a plain dialog.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

public class UpdateManager {

    public static class Builder {

        private final Context mContext;
        private String mUpdateUrl;
        private boolean mIsAutoMode;
        private boolean mSupportBackgroundUpdate;
        private int mThemeColor;
        private int mTopResId;

        Builder(Context context) {
            mContext = context;
            mIsAutoMode = XUpdate.get().mIsAutoMode;
        }

        public Builder updateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        public Builder isAutoMode(boolean isAutoMode) {
            mIsAutoMode = isAutoMode;
            return this;
        }

        public Builder promptThemeColor(int themeColor) {
            mThemeColor = themeColor;
            return this;
        }

        public Builder promptTopResId(int topResId) {
            mTopResId = topResId;
            return this;
        }

        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            mSupportBackgroundUpdate = supportBackgroundUpdate;
            return this;
        }

        public void update() {
            final XUpdate xUpdate = XUpdate.get();
            // Off Wi-Fi this stub returns without a word, while XUpdate reports a CHECK_NO_WIFI
            // error to the failure listener.
            if (xUpdate.mIsWifiOnly && !isWifi()) {
                return;
            }
            if (xUpdate.mHttpService == null || TextUtils.isEmpty(mUpdateUrl)) {
                xUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NET_REQUEST, "no update url or http service"));
                return;
            }
            final Handler handler = new Handler(Looper.getMainLooper());
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(final String result) {
                    handler.post(() -> onResult(result));
                }

                @Override
                public void onError(final Throwable throwable) {
                    handler.post(() -> xUpdate.onUpdateError(
                            new UpdateError(UpdateError.CHECK_NET_REQUEST, String.valueOf(throwable.getMessage()))));
                }
            };
            Map<String, Object> params = new TreeMap<>(xUpdate.mParams);
            if (xUpdate.mIsGet) {
                xUpdate.mHttpService.asyncGet(mUpdateUrl, params, callback);
            } else {
                xUpdate.mHttpService.asyncPost(mUpdateUrl, params, callback);
            }
        }

        private void onResult(String result) {
            XUpdate xUpdate = XUpdate.get();
            if (TextUtils.isEmpty(result)) {
                xUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_JSON_EMPTY, "empty update result"));
                return;
            }
            try {
                JSONObject json = new JSONObject(result);
                if (json.optInt("Code", 0) != 0) {
                    xUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_PARSE, json.optString("Msg")));
                    return;
                }
                int versionCode = json.getInt("VersionCode");
                // UpdateStatus 2, which XUpdate treats as a forced update, is handled here like 1,
                // so the dialog can still be cancelled.
                if (json.optInt("UpdateStatus", 1) == 0 || versionCode <= UpdateUtils.getVersionCode(mContext)) {
                    xUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, "no new version"));
                    return;
                }
                String downloadUrl = json.optString("DownloadUrl");
                // In auto mode XUpdate downloads and installs the apk itself; this stub only opens
                // the download address.
                if (mIsAutoMode) {
                    openDownload(downloadUrl);
                } else {
                    prompt(json.optString("VersionName"), json.optString("ModifyContent"), downloadUrl);
                }
            } catch (JSONException e) {
                xUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_PARSE, e.getMessage()));
            }
        }

        /**
         * The stub's dialog uses only the theme color; the top image from promptTopResId and
         * background updates are stored but never used.
         */
        private void prompt(String versionName, String content, final String downloadUrl) {
            AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle(versionName)
                    .setMessage(content)
                    .setPositiveButton(android.R.string.ok, (d, which) -> openDownload(downloadUrl))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            if (mThemeColor != 0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mThemeColor);
            }
        }

        /**
         * XUpdate downloads the apk through its own service with progress and installs it, while
         * this stub hands the address to whatever app views URLs.
         */
        private void openDownload(String downloadUrl) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }

        @SuppressWarnings("deprecation")
        private boolean isWifi() {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }
}
