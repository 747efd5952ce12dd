package com.bytedance.sdk.openadsdk;

/** Stand-in for the TT ad SDK's privacy controller: what the app lets the SDK read. */
public abstract class TTCustomController {
    public abstract boolean isCanUseLocation();

    public abstract TTLocation getTTLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract String getDevImei();

    public abstract boolean isCanUseWifiState();

    public abstract String getMacAddress();

    public abstract boolean isCanUseWriteExternal();

    public abstract String getDevOaid();

    public abstract String getAndroidId();

    public abstract boolean alist();

    public abstract boolean isCanUseAndroidId();
}
