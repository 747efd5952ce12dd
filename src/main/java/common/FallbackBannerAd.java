/*
 * Wraps one UnifiedBannerView: the constructor only stores the activity, ad slot and target
 * container, load() creates the banner, puts it in the container and requests an ad, and destroy()
 * releases it.
 */
package common;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/** The GDT banner that stands in when the TT banner fails or there is no network. */
public class FallbackBannerAd {

    private final Activity activity;
    private final String posId;
    private final ViewGroup container;
    /**
     * Null until load() runs; destroy() checks it, so it can be called whether or not load() ever
     * ran.
     */
    private UnifiedBannerView bannerView;

    public FallbackBannerAd(Activity activity, String posId, ViewGroup container) {
        this.activity = activity;
        this.posId = posId;
        this.container = container;
    }

    public void load() {
        // The listener's callbacks are all empty, so loading, failure and clicks cause nothing
        // here beyond what the banner view does itself.
        bannerView = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        // Added to the container before loadAD, so the ad fills a view that is already on screen.
        container.addView(bannerView);
        bannerView.loadAD();
    }

    public void destroy() {
        // The guard keeps destroy() harmless before load().
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
