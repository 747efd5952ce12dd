package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's banner: no network; each load answers on the main thread with a
 * grey strip, or with "no fill" while {@link #noFill} is set.
 */
public class UnifiedBannerView extends FrameLayout {

    /** Set only by tests: every banner load then answers "no fill". */
    public static boolean noFill;
    private UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener adListener) {
        super(activity);
        listener = adListener;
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
                TextView strip = new TextView(getContext());
                strip.setText("广告");
                strip.setTextColor(Color.WHITE);
                strip.setBackgroundColor(Color.GRAY);
                strip.setGravity(Gravity.CENTER);
                removeAllViews();
                addView(strip, new LayoutParams(getResources().getDisplayMetrics().widthPixels,
                        (int) (60 * getResources().getDisplayMetrics().density)));
                listener.onADReceive();
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
