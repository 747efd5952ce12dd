/*
 * Drives the launcher's consent dialog, the policy and agreement screens, the settings switch and
 * the gallery under Robolectric, and checks what each step leaves behind: started intents, whether
 * a screen is finishing, view state, stored preferences and the pixels the board shows. Each
 * screen is built with setup(), so it is already created and resumed before the test clicks
 * anything. Results between screens are handed over by hand through the shadows. The gallery test
 * writes real PNG files with savePng so the gallery has drawings to list.
 */
package com.ixleto.drawboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import app.util.AppHelper;
import app.util.PreferenceStore;
import app.util.StorageUtils;

/** The start with its consent, and the screens the board and the consent dialog open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /**
     * Application context used to read resource colors and to open the same preference store the
     * settings screen writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The guard field is set by its name through reflection, so renaming lastClickTime in
     * AppHelper breaks every test here at run time, not at compile time.
     */
    @Before
    public void setUp() {
        // The link guard and the acceptance flag are process-wide; a new process starts with both clear.
        ReflectionHelpers.setStaticField(AppHelper.class, "lastClickTime", 0L);
        // With the flag cleared, each launch() shows the consent dialog again instead of going
        // straight to the board.
        AppHelper.setPolicyAccepted(false);
    }

    /**
     * Each call builds a fresh launcher and runs it to resumed, so the consent dialog is already
     * up when this returns.
     */
    private static Activity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /**
     * Traces three launches: refuse finishes with nothing started, accept finishes and starts
     * MainActivity, and a later launch skips the dialog because acceptance is kept for the rest of
     * the process.
     */
    @Test
    public void consentIsAskedUntilGivenThenTheBoardOpens() {
        Activity launcher = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(consent).isCancelable());
        assertEquals(View.VISIBLE, consent.findViewById(R.id.img_line).getVisibility());
        consent.findViewById(R.id.btn_neg).performClick();
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // The first launcher is finishing, so a new one is needed; acceptance is still false, so
        // the dialog appears again.
        launcher = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(launcher.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // Kept so the check after the third launch proves that no new dialog was shown.
        Dialog shown = ShadowDialog.getLatestDialog();
        launcher = launch();
        assertEquals(shown, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks the click guard: a second link clicked at once is dropped, and the same link goes
     * through after a wait.
     */
    @Test
    public void consentLinksOpenThePrivacyPolicyAndTheAgreement() throws Exception {
        Activity launcher = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.txt_policy).performClick();
        // Clicked straight after the policy link, so the guard drops it; that is why the next
        // check finds no second intent.
        consent.findViewById(R.id.txt_clause).performClick();
        ShadowActivity shadow = shadowOf(launcher);
        assertEquals(PrivacyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());

        // A real-time wait; it must outlast the guard's interval, which this test shows 850 ms
        // does.
        Thread.sleep(850);
        consent.findViewById(R.id.txt_clause).performClick();
        Intent clause = shadow.getNextStartedActivity();
        assertEquals(UserClauseActivity.class.getName(), clause.getComponent().getClassName());
        // Built from the started intent itself so the screen gets whatever extras the consent
        // dialog put in it.
        Activity agreement = Robolectric.buildActivity(UserClauseActivity.class, clause).setup().get();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        agreement.findViewById(R.id.back).performClick();
        assertTrue(agreement.isFinishing());
    }

    /**
     * Both screens must show the same title, status bar color and a single red, clickable link.
     */
    @Test
    public void privacyScreensShowThePolicyWithARedClickableLink() {
        for (Class<? extends Activity> screen : new Class[]{PrivacyActivity.class, PolicyActivity.class}) {
            Activity privacy = Robolectric.buildActivity(screen).setup().get();
            assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.title)).getText().toString());
            assertEquals(app.getColor(R.color.title_bar), privacy.getWindow().getStatusBarColor());
            TextView link = privacy.findViewById(R.id.line2017);
            assertEquals(Color.RED, link.getCurrentTextColor());
            assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
            // Exactly one URLSpan across the whole text; a second link or plain text without a
            // span fails here.
            assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class).length);
        }
    }

    /**
     * The settings intent comes from the board's menu, so the test also checks that the menu item
     * opens SettingsActivity.
     */
    @Test
    public void settingsSwitchTurnsShakeToClearOnAndOff() {
        MainActivity board = BoardTest.openBoard();
        BoardTest.menu(board, R.id.popup_menu_settings);
        Intent intent = shadowOf(board).getNextStartedActivity();
        Switch shake = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get().findViewById(R.id.switch_shake);
        // Opens the store by the same name the switch writes to; a fresh test starts with the
        // option off.
        PreferenceStore prefs = new PreferenceStore(app, "huaban");
        assertFalse(shake.isChecked());
        shake.performClick();
        assertTrue(prefs.isShakeSupported());
        shake.performClick();
        assertFalse(prefs.isShakeSupported());
    }

    /**
     * Writes a solid 20x20 PNG into the drawing folder and backdates it; mkdirs is needed because
     * a fresh test has no folder yet.
     */
    private static File savePng(String name, int color, long modified) throws Exception {
        File dir = StorageUtils.getDrawboardDir(RuntimeEnvironment.getApplication());
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set after the stream is closed, because writing the file would replace this time; for
        // example a.png at 1000000 ms and b.png at 2000000 ms make b.png the newest.
        file.setLastModified(modified);
        return file;
    }

    /**
     * Runs twice: on a blank board, then after one stroke, when the gallery asks before replacing
     * the drawing.
     */
    @Test
    public void galleryListsSavedDrawingsNewestFirstAndATapOpensOneOnTheBoard() throws Exception {
        savePng("a.png", Color.RED, 1_000_000L);
        File newest = savePng("b.png", Color.GREEN, 2_000_000L);
        // A non-PNG file in the folder must not be listed, so the count below is 2, not 3.
        new File(newest.getParent(), "notes.txt").createNewFile();
        MainActivity board = BoardTest.openBoard();
        SketchView sketch = board.findViewById(R.id.sketch_view);

        for (boolean drawn : new boolean[]{false, true}) {
            if (drawn) {
                // A stroke from (10,10) to (90,10) gives the board a drawn path.
                sketch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
                sketch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90, 10, 0));
            }
            BoardTest.menu(board, R.id.popup_menu_gallery);
            ShadowActivity.IntentForResult request = shadowOf(board).getNextStartedActivityForResult();
            assertEquals(3, request.requestCode);
            // The default is the opposite of the expected value, so a missing extra fails the
            // check.
            assertEquals(drawn, request.intent.getBooleanExtra("hasBitmap", !drawn));

            Activity gallery = Robolectric.buildActivity(GalleryActivity.class, request.intent).setup().get();
            GridView grid = gallery.findViewById(R.id.gallery_grid);
            assertEquals(2, grid.getAdapter().getCount());
            assertEquals(Uri.fromFile(newest), grid.getAdapter().getItem(0));
            // Position 0 is b.png, the newest file.
            grid.performItemClick(null, 0, 0);
            if (drawn) {
                assertFalse(gallery.isFinishing());
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                // Runs the work the dialog's button posts to the main looper, after which the
                // gallery finishes.
                ShadowLooper.idleMainLooper();
            }
            assertTrue(gallery.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
            // Hands the gallery's result to the board by hand; Robolectric does not pass it on by
            // itself.
            shadowOf(board).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
            // Green at (5,5) shows that b.png was loaded, and no paths remaining shows the stroke
            // was cleared.
            assertEquals(Color.GREEN, sketch.getOpenBitmap().getPixel(5, 5));
            assertEquals(0, sketch.getPaths().size());
        }
    }
}
