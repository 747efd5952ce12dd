package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the TT ad SDK's entry point; the ad service is not rebuilt here. init keeps the
 * config, start reports success once init has run, and the manager exists only after init.
 */
public final class TTAdSdk {

    /** Set only by tests: every TT load then answers "no fill". */
    public static boolean noFill;
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config != null) {
            callback.success();
        } else {
            callback.fail(4000, "init has not run");
        }
    }

    public static TTAdManager getAdManager() {
        return config == null ? null : MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }
}
