/*
 * Runs the content screen and the web screen under Robolectric and checks the URLs they load,
 * their back handling, where links go, the loading views and the banner. The banner's behavior is
 * steered by the static flag UnifiedBannerView.noFill; one test sets it so banner loads answer
 * with no fill, and tearDown clears it. WebView work is checked through ShadowWebView, which
 * records URLs, history and goBack calls instead of fetching pages.
 */
package com.ixleto.drawboard.cpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixleto.drawboard.R;
import com.ixleto.drawboard.cpu.activity.MainActivity;
import com.ixleto.drawboard.cpu.activity.WebActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import app.util.PreferenceStore;

/** The content page and the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * Never fetched; the WebView shadow only records it.
     */
    private static final String PAGE = "http://localhost:8080/news/1.html";

    /**
     * Clears the static flag after each test so a no-fill setting cannot reach tests that expect a
     * banner.
     */
    @After
    public void tearDown() {
        UnifiedBannerView.noFill = false;
    }

    /**
     * Each call builds a new content screen and runs it to resumed.
     */
    private static MainActivity openContent() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static WebActivity openWeb() {
        // Built through WebActivity's own factory, so the test relies on it storing PAGE where the
        // screen reads its URL.
        Intent intent = WebActivity.createIntent(RuntimeEnvironment.getApplication(), PAGE);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /**
     * The first open leaves the "jingzi" count at 0; two more opens bring it to 1, not 2.
     */
    @Test
    public void contentScreenShowsThePageAndTheBannerAndCountsItsFirstLaunch() {
        MainActivity content = openContent();
        WebView page = content.findViewById(R.id.wv_content);
        assertEquals(content.getString(R.string.content_url), shadowOf(page).getLastLoadedUrl());
        ViewGroup banner = content.findViewById(R.id.rl_widget_banner);
        // The banner container's first child holds exactly one view once a banner has loaded.
        assertEquals(1, ((ViewGroup) banner.getChildAt(0)).getChildCount());
        PreferenceStore jingzi = new PreferenceStore(content, "jingzi");
        assertEquals(0, jingzi.getListCount());
        openContent();
        openContent();
        assertEquals(1, jingzi.getListCount());
    }

    /**
     * Two history entries let the first back press go back and return true; after one goBack the
     * shadow has one entry left, so the second press finds no history and the screen finishes.
     */
    @Test
    public void backWalksThePageHistoryThenLeaves() {
        MainActivity content = openContent();
        WebView page = content.findViewById(R.id.wv_content);
        shadowOf(page).pushEntryToHistory(content.getString(R.string.content_url));
        shadowOf(page).pushEntryToHistory(PAGE);
        assertTrue(content.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(content.isFinishing());
        content.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(content.isFinishing());
    }

    @Test
    public void linkOnTheContentPageOpensTheWebScreen() {
        MainActivity content = openContent();
        WebView page = content.findViewById(R.id.wv_content);
        // Returning true means the content WebView does not load the link itself; a WebActivity is
        // started with it in the "url" extra instead.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, PAGE));
        Intent web = shadowOf(content).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(PAGE, web.getStringExtra("url"));
    }

    /**
     * Before the page finishes, progress keeps the spinner up and the bar hidden; after
     * onPageFinished, progress shows the bar and hides the spinner as INVISIBLE, not GONE.
     */
    @Test
    public void webScreenLoadsItsUrlShowsProgressAndKeepsWebLinksInside() {
        WebActivity web = openWeb();
        WebView page = web.findViewById(R.id.wv_web);
        ShadowWebView shadow = shadowOf(page);
        View spinner = web.findViewById(R.id.loading_view);
        View progress = web.findViewById(R.id.progress_web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        shadow.getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        shadow.getWebViewClient().onPageFinished(page, PAGE);
        shadow.getWebChromeClient().onProgressChanged(page, 60);
        assertEquals(View.INVISIBLE, spinner.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());

        // An upper-case scheme is still loaded in the same WebView, so the scheme check ignores
        // case.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "HTTPS://localhost/2.html"));
        assertEquals("HTTPS://localhost/2.html", shadow.getLastLoadedUrl());
        // A tel: link is consumed: nothing is loaded, and no activity has been started by any link
        // in this test.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "tel:10086"));
        assertEquals("HTTPS://localhost/2.html", shadow.getLastLoadedUrl());
        assertNull(shadowOf(web).getNextStartedActivity());

        shadow.pushEntryToHistory(PAGE);
        shadow.pushEntryToHistory("HTTPS://localhost/2.html");
        web.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());

        // A second screen from the same intent tests the close button and teardown apart from the
        // back-press screen.
        ActivityController<WebActivity> closed = Robolectric.buildActivity(WebActivity.class, web.getIntent()).setup();
        closed.get().findViewById(R.id.iv_web_close).performClick();
        assertTrue(closed.get().isFinishing());
        // Taken before destroy so the check afterwards shows the banner view being removed from
        // its container.
        ViewGroup banner = (ViewGroup) ((ViewGroup) closed.get().findViewById(R.id.rl_widget_banner)).getChildAt(0);
        assertEquals(1, banner.getChildCount());
        closed.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
    }

    /**
     * With no fill, failCount stops at 31 on both screens: one first request and thirty retries.
     */
    @Test
    public void bannersRetryNoFillAtMostThirtyTimesInARow() {
        UnifiedBannerView.noFill = true;
        for (Activity screen : new Activity[]{openContent(), openWeb()}) {
            // failCount is read by name through reflection, so renaming the field breaks this test
            // at run time.
            assertEquals(31, (int) ReflectionHelpers.getField(screen, "failCount"));
        }
    }
}
