package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's interstitial: no network; a load answers on the main thread with
 * onADReceive and onRenderSuccess, or with "no fill" while {@link #noFill} is set. show() shows
 * nothing.
 */
public class UnifiedInterstitialAD {

    /** Set only by tests: every interstitial load then answers "no fill". */
    public static boolean noFill;
    private UnifiedInterstitialADListener listener;
    private boolean valid;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener adListener) {
        listener = adListener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener feedbackListener) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (noFill) {
                    listener.onNoAD(new AdError());
                    return;
                }
                valid = true;
                listener.onADReceive();
                listener.onRenderSuccess();
            }
        });
    }

    public boolean isValid() {
        return valid;
    }

    public void show() {
    }

    public void close() {
        valid = false;
    }

    public void destroy() {
        valid = false;
        listener = null;
    }
}
