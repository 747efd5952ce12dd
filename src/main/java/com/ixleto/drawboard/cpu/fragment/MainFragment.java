/*
 * Creates the WebView from its layout, loads the content URL and turns every link navigation into
 * a new WebActivity, so this fragment's history grows only if the page navigates in other ways.
 * The hosting screen asks BackHandler first on back, and goes back in the page when it can.
 */
package com.ixleto.drawboard.cpu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixleto.drawboard.R;
import com.ixleto.drawboard.cpu.activity.WebActivity;

/** The content page; a link tapped in it opens in WebActivity. */
public class MainFragment extends Fragment {

    private WebView webView;
    /**
     * An inner class instance, so it reads this fragment's webView and sees null before
     * onCreateView has run.
     */
    private final BackHandler backHandler = new BackHandler();

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = (WebView) inflater.inflate(R.layout.fragment_main, container, false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView loading the URL itself; the link opens only in
                // the new activity.
                startActivity(WebActivity.createIntent(getActivity(), url));
                return true;
            }
        });
        // The start page comes from a string resource, so it can change without touching this
        // code.
        webView.loadUrl(getString(R.string.content_url));
        return webView;
    }

    public BackHandler getBackHandler() {
        return backHandler;
    }

    public class BackHandler {
        /** Goes back in the page's history; false when there is none, so the screen may close. */
        public boolean handleKeyDown(int keyCode) {
            // The null check covers back presses that arrive before the view is created; then
            // false is returned and the host handles back.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        }
    }
}
