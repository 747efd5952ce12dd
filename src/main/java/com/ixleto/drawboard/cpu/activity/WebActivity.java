/*
 * Shows the page whose address arrives in the url extra, in a WebView with JavaScript and DOM
 * storage on, and puts a banner ad under the same launch-count logic as the main screen. A spinner
 * runs from the start until the first page finishes, after which a progress bar shows loading
 * progress. Links stay inside the WebView, back walks its history before leaving, and both the
 * close button and leaving by back destroy the WebView before the screen ends.
 */
package com.ixleto.drawboard.cpu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixleto.drawboard.R;
import com.ixleto.drawboard.cpu.view.RotateLoading;
import com.ixleto.drawboard.cpu.view.WebProgressView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.Calendar;

import app.util.PreferenceStore;

@SuppressLint("NewApi")
public class WebActivity extends BaseActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if(null != webView){
                // Nulling the field after destroy keeps a later null check from touching a
                // destroyed view.
                webView.destroy();
                webView = null;
            }
            super.onBackPressed();
        }
    }

    /**
     * The extra key must stay "url", the key initViews reads back with getStringExtra.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    WebView webView;
    RotateLoading loadingView;
    WebProgressView progressView;
    ImageView closeButton;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        webView = this.findViewById(R.id.wv_web);
        loadingView = this.findViewById(R.id.loading_view);
        progressView = this.findViewById(R.id.progress_web);
        closeButton = this.findViewById(R.id.iv_web_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != webView) {
                    webView.destroy();
                    webView = null;
                }
                finish();
            }
        });
        loadingView.start();
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.getSettings().setJavaScriptEnabled(true);
        // Wide viewport with overview mode and an initial scale of 1 let the page fit the screen
        // width; pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(1);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // INVISIBLE keeps the spinner's space in the layout; from here on, progress
                // reports reach the progress bar.
                loadingView.stop();
                loadingView.setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs starting with http in any case, and so also https, load in this view;
                // others such as mailto: are dropped, since returning true tells the WebView the
                // request is handled.
                if (url.toLowerCase().startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress before the first page finishes is ignored while the spinner is visible;
                // after that the bar shows the value, which runs from 0 to 100.
                if(loadingView.getVisibility() != View.VISIBLE) {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setProgress(newProgress);
                }
            }
        });

        launchCounter = new PreferenceStore(this, "jingzi");
        boolean submit = false;
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // 该日期条件永远不成立（day >= 11 且 day <= 10）
        if(2019 == year && 3 == month && day >= 11 && day <= 10){
            submit = true;
        } else {
            submit = false;
        }
        ViewGroup container;
        if(submit){
            // This path uses the detail count, kept apart from the main screen's list count in the
            // same store: a count of 0 becomes 1 with no banner, and later openings show it.
            int count = launchCounter.getDetailCount();
            if (count > 0) {
                container = (RelativeLayout) this.findViewById(R.id.rl_widget_banner);
                bannerView = new UnifiedBannerView(this, "YOUR_WEB_BANNER_POS_ID", new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        //请求广告失败
                        failCount++;
                        if(failCount <=  30){
                            bannerView.loadAD();
                        }
                    }

                    @Override
                    public void onADReceive() {
                        failCount = 0;
                        //请求广告成功
                    }

                    @Override
                    public void onADExposure() {
                        //打开广告
                    }

                    @Override
                    public void onADClosed() {
                        //关闭广告
                    }

                    @Override
                    public void onADClicked() {
                        //点击广告
                    }

                    @Override
                    public void onADLeftApplication() {
                        //退出应用
                    }
                });
                bannerView.loadAD();
                container.addView(bannerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            } else {
                launchCounter.setDetailCount(count + 1);
            }
        } else {
            // This branch is the one taken, so the banner is built on every opening, and the
            // detail count only rises from zero or less, so from 0 it stays at 1.
            int count = launchCounter.getDetailCount();
            if (count <= 0) {
                launchCounter.setDetailCount(count + 1);
            }
            container = (RelativeLayout) this.findViewById(R.id.rl_widget_banner);
            bannerView = new UnifiedBannerView(this, "YOUR_WEB_BANNER_POS_ID", new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError error) {
                    //请求广告失败
                    failCount++;
                    // After the last success each failure adds one; failures 1 to 30 retry the
                    // load and the 31st stops retrying.
                    if(failCount <=  30){
                        bannerView.loadAD();
                    }
                }

                @Override
                public void onADReceive() {
                    // Resetting here gives the next run of failures a fresh 30 retries.
                    failCount = 0;
                    //请求广告成功
                }

                @Override
                public void onADExposure() {
                    //打开广告
                }

                @Override
                public void onADClosed() {
                    //关闭广告
                }

                @Override
                public void onADClicked() {
                    //点击广告
                }

                @Override
                public void onADLeftApplication() {
                    //退出应用
                }
            });
            bannerView.loadAD();
            // The banner is added at its own wrapped size into rl_widget_banner.
            container.addView(bannerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onDestroy() {
        // The banner and its listener go with the screen, which also ends its reload retries.
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    private UnifiedBannerView bannerView = null;
    /**
     * Written only by the banner listeners: raised per failed load and reset on a received ad.
     */
    private int failCount = 0;
    private PreferenceStore launchCounter = null;
}
