// Small stand-in for XUpdate (com.xuexiang.xupdate.XUpdate); the library is not served.
// Keeps the global settings of the update check; UpdateManager does the check.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

public class XUpdate {

    private static XUpdate sInstance;

    Application mContext;
    /**
     * mIsDebug and mIsSilentInstall are stored but read nowhere in this stub, while XUpdate uses
     * them for logging and for silent installs on rooted devices.
     */
    boolean mIsDebug;
    boolean mIsWifiOnly;
    boolean mIsGet;
    boolean mIsAutoMode;
    boolean mIsSilentInstall;
    final Map<String, Object> mParams = new TreeMap<>();
    IUpdateHttpService mHttpService;
    OnUpdateFailureListener mFailureListener;

    public static XUpdate get() {
        if (sInstance == null) {
            sInstance = new XUpdate();
        }
        return sInstance;
    }

    public XUpdate debug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        mIsWifiOnly = isWifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        mIsAutoMode = isAutoMode;
        return this;
    }

    public XUpdate param(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mFailureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        mIsSilentInstall = supportSilentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mHttpService = updateHttpService;
        return this;
    }

    public void init(Application application) {
        mContext = application;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    void onUpdateError(UpdateError error) {
        if (mFailureListener != null) {
            mFailureListener.onFailure(error);
        }
    }
}
