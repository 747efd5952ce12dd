/*
 * Configures and starts the ad SDK with a fixed app id and a privacy controller that turns down
 * every device-data request it is asked about. init is the entry point. It passes the built config
 * to TTAdSdk.init and then calls TTAdSdk.start, whose outcome is ignored. getAdManager only
 * forwards to the SDK's static accessor. The class itself holds no state.
 */
package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTLocation;

public class AdSdkInitializer {

    /**
     * The config allows notifications, uses the builder's directDownloadNetworkType() setting with
     * no arguments, and turns multi-process support off; the context argument is never read. The
     * custom controller answers false to every isCanUse check and to alist, and returns null from
     * every location and identifier getter. As a result, no location, IMEI, MAC address, OAID or
     * Android ID is handed over through it.
     */
    private static TTAdConfig buildAdConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .allowShowNotify(true)
                .directDownloadNetworkType()
                .supportMultiProcess(false)
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public TTLocation getTTLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getDevImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public String getMacAddress() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }

                    @Override
                    public String getDevOaid() {
                        return null;
                    }

                    @Override
                    public String getAndroidId() {
                        return null;
                    }

                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }
                })
                .build();
    }

    private static void initAdSdk(Context context) {
        TTAdSdk.init(context, buildAdConfig(context));
        // start is called right after init, in that order. Both callbacks are empty, so a failure
        // code and message are dropped and the caller of init gets no signal either way.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {}

            @Override
            public void fail(int errorCode, String errorMsg) {}
        });
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        initAdSdk(context);
    }
}
