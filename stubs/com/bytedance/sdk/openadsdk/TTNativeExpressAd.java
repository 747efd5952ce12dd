/*
 * render() builds a local grey 60dp strip and reports onRenderSuccess at once, unlike the real
 * SDK, which renders a fetched ad template and may report failure.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the TT ad SDK's express banner. It keeps what it is handed, so that a test can act
 * as the SDK would (pick a dislike reason, report a render failure); render() shows a grey strip.
 */
public class TTNativeExpressAd {

    public ExpressAdInteractionListener expressListener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    public TTDislikeDialogAbstract dislikeDialog;
    public TTAppDownloadListener downloadListener;
    private final Context context;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    /**
     * Ignored here; the real SDK uses this interval to rotate carousel ads.
     */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        expressListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    public DislikeInfo getDislikeInfo() {
        return null;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void render() {
        if (expressListener == null) {
            return;
        }
        int height = (int) (60 * context.getResources().getDisplayMetrics().density);
        TextView strip = new TextView(context);
        strip.setText("广告");
        strip.setTextColor(Color.WHITE);
        strip.setBackgroundColor(Color.GRAY);
        strip.setGravity(Gravity.CENTER);
        strip.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        expressListener.onRenderSuccess(strip, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    public void destroy() {
        expressListener = null;
        dislikeCallback = null;
        dislikeDialog = null;
        downloadListener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
