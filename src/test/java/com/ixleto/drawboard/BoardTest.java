/*
 * Drives the app through its own screens under Robolectric with native graphics, so pixels read
 * from the board's bitmap are really drawn. Each test opens the board through the launcher with
 * consent already stored, then draws with synthetic touch events and taps buttons, popups and
 * dialogs. Static state that tests change, the ad SDK's noFill switch and the default time zone,
 * is reset after each test so later tests start clean.
 */
package com.ixleto.drawboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import app.util.PreferenceStore;
import app.util.StorageUtils;

/** The board's jobs, each from the launcher as a user would reach them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardTest {

    /**
     * The application context, through which the tests reach shared preferences, system services
     * and storage folders.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Set by open(); a test that calls open() again gets a fresh activity.
     */
    private MainActivity board;
    private SketchView sketch;

    @Before
    public void setUp() {
        // Storage is marked mounted so save and share can write files; the save test later sets it
        // read-only.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        // Both are static state that tests change, so they are reset here or the next test would
        // inherit them.
        TTAdSdk.noFill = false;
        TimeZone.setDefault(zone);
    }

    /** Opens the board through the launcher, consent given on an earlier launch. */
    static MainActivity openBoard() {
        // Consent is stored first, so the launcher skips its dialog and starts the board straight
        // away.
        new PreferenceStore(RuntimeEnvironment.getApplication(), "huaban").setAgreePrivacy(true);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Builds the board from the very intent the launcher started, so it gets whatever extras
        // the launcher put in it.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    private void open() {
        board = openBoard();
        sketch = board.findViewById(R.id.sketch_view);
    }

    private void stroke(float x1, float y1, float x2, float y2) {
        // Down at the first point, one move and up at the second give a straight line and one
        // finished entry in the board's paths.
        sketch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        sketch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x2, y2, 0));
        sketch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private int pixel(int x, int y) {
        // getBitmap is null while no stroke is on the board, so this is only called after a
        // stroke.
        return sketch.getBitmap().getPixel(x, y);
    }

    private View tap(int id) {
        View view = board.findViewById(id);
        view.performClick();
        return view;
    }

    private static PopupWindow popup() {
        // The popup most recently shown anywhere in the app, which is whichever one the last tap
        // opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks an item of the board's more menu. */
    static void menu(MainActivity board, int item) {
        board.findViewById(R.id.main_btn_more).performClick();
        popup().getContentView().findViewById(item).performClick();
    }

    private void confirm() {
        // Presses the positive button of the newest dialog, then runs the main looper so work that
        // the button posts has finished before the test goes on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private ViewGroup adContainer() {
        // Idled first so ad callbacks posted to the main thread have filled the container.
        ShadowLooper.idleMainLooper();
        return board.findViewById(R.id.ad_container);
    }

    @Test
    public void strokesAreDrawnInThePenColour() {
        open();
        // A fresh board has no strokes, so no bitmap.
        assertNull(sketch.getBitmap());
        stroke(20, 50, 300, 50);
        // The stroke runs along y = 50, so (100, 50) lies on it and (100, 80), 30 pixels away,
        // stays white.
        assertEquals(Color.BLACK, pixel(100, 50));
        assertEquals(Color.WHITE, pixel(100, 80));
        assertEquals(1, sketch.getPaths().size());
    }

    @Test
    public void penSizePopupSizesPreviewAndStroke() {
        open();
        tap(R.id.main_btn_pen);
        SeekBar seekBar = popup().getContentView().findViewById(R.id.seek_bar);
        // The pen size bar starts at 7, and moving it to 50 is expected to give a 30-pixel-wide
        // preview.
        assertEquals(7, seekBar.getProgress());
        seekBar.setProgress(50);
        assertEquals(30, popup().getContentView().findViewById(R.id.imageview).getLayoutParams().width);
        stroke(20, 50, 300, 50);
        // At 12 pixels from the stroke's centre line it is black and at 18 pixels white, which
        // fits a width of 30 with half of it, 15, on each side.
        assertEquals(Color.BLACK, pixel(100, 62));
        assertEquals(Color.WHITE, pixel(100, 68));
    }

    @Test
    public void colourPickerSetsStrokeColourAndStoresIt() {
        open();
        tap(R.id.main_btn_pen);
        ((ColorPicker) popup().getContentView().findViewById(R.id.picker)).setColor(Color.RED);
        popup().dismiss();
        stroke(20, 50, 300, 50);
        assertEquals(Color.RED, pixel(100, 50));
        // The chosen colour is expected in the "huaban" preferences under the key "color".
        assertEquals(Color.RED, app.getSharedPreferences("huaban", 0).getInt("color", 0));
    }

    @Test
    public void eraserErasesStrokesAtItsSizeAndShowsThePictureBeneath() {
        open();
        // A 10 by 10 picture; the board stretches it to the whole view, so every background pixel
        // is blue.
        Bitmap picture = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        sketch.setOpenBitmap(board, picture);
        stroke(20, 100, 300, 100);
        tap(R.id.main_btn_eraser);
        // Choosing the eraser dims the pen button to 0.4.
        assertEquals(0.4f, board.findViewById(R.id.main_btn_pen).getAlpha(), 0);
        stroke(100, 50, 100, 150);
        // The eraser crosses the black line at x = 100, clearing the stroke there and showing the
        // blue picture, while x = 120 is outside its reach and stays black.
        assertEquals(Color.BLUE, pixel(100, 100));
        assertEquals(Color.BLACK, pixel(120, 100));

        // With the eraser already chosen, a second tap is expected to open its size popup.
        tap(R.id.main_btn_eraser);
        ((SeekBar) popup().getContentView().findViewById(R.id.seek_bar)).setProgress(10);
        stroke(200, 50, 200, 150);
        assertEquals(Color.BLUE, pixel(200, 100));
        // At size 10 the line is cleared at the eraser's centre but still black 6 pixels away.
        assertEquals(Color.BLACK, pixel(206, 100));
    }

    @Test
    public void undoAndRedoFollowTheStrokesAndDimTheirButtons() {
        open();
        stroke(20, 50, 300, 50);
        stroke(20, 100, 300, 100);
        View undo = tap(R.id.main_btn_undo);
        View redo = board.findViewById(R.id.main_btn_redo);
        // Undo removed the y = 100 stroke; one stroke remains and one is undone, so both buttons
        // are at full alpha.
        assertEquals(Color.WHITE, pixel(100, 100));
        assertEquals(1f, undo.getAlpha(), 0);
        assertEquals(1f, redo.getAlpha(), 0);
        tap(R.id.main_btn_undo);
        assertNull(sketch.getBitmap());
        // With both strokes undone the board is empty and the undo button is dimmed.
        assertEquals(0.4f, undo.getAlpha(), 0);
        tap(R.id.main_btn_redo);
        // Redo takes the last undone stroke, which is the y = 50 one, since the second undo pushed
        // it last.
        assertEquals(Color.BLACK, pixel(100, 50));
        stroke(20, 150, 300, 150);
        // A new stroke empties the undone list, so redo is dimmed and the y = 100 stroke can no
        // longer come back.
        assertEquals(0.4f, redo.getAlpha(), 0);
        assertEquals(Color.WHITE, pixel(100, 100));
    }

    @Test
    public void clearAsksFirstAndShakeClearsOnlyWhenTurnedOn() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before open(), so the board finds it when it registers for
        // shakes.
        shadowOf(sensors).addSensor(accelerometer);
        open();
        stroke(20, 50, 300, 50);
        tap(R.id.main_btn_clear);
        assertEquals("确定要擦除画板吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        confirm();
        assertNull(sketch.getBitmap());

        int dialogs = ShadowDialog.getShownDialogs().size();
        float[] shake = {30, 30, 30};
        // While shaking is switched off, a strong shake must show no new dialog.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shake).build());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        new PreferenceStore(app, "huaban").setShakeSupported(true);
        // A stroke is drawn again so that there is something on the board to clear.
        stroke(20, 50, 300, 50);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shake).build());
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        confirm();
        assertNull(sketch.getBitmap());
    }

    @Test
    public void saveWritesAPngAndToastsItsPath() {
        open();
        menu(board, R.id.popup_menu_save);
        confirm();
        // Saving an empty board only toasts, and no file is written.
        assertEquals("还未创建图画哦", ShadowToast.getTextOfLatestToast());

        stroke(20, 50, 300, 50);
        menu(board, R.id.popup_menu_save);
        confirm();
        File[] saved = StorageUtils.getDrawboardDir(app).listFiles();
        assertEquals(1, saved.length);
        assertEquals("成功保存至" + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // The saved file decodes back to a black pixel on the stroke's line.
        assertEquals(Color.BLACK, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(100, 50));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        menu(board, R.id.popup_menu_save);
        confirm();
        // With storage read-only, the save fails and says so in a toast.
        assertEquals("创建文件失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsThePngThroughAChooserAndTheNextStartEmptiesTheShareFolder() {
        open();
        stroke(20, 50, 300, 50);
        menu(board, R.id.popup_menu_share);
        Intent chooser = shadowOf(board).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file name is stripped from the Uri, so only the FileProvider authority and the share
        // folder are compared.
        assertEquals("content://com.ixleto.drawboard.fileprovider/share/", stream.toString().replaceAll("[^/]+$", ""));
        assertEquals(1, StorageUtils.getShareDir(app).listFiles().length);

        open();
        // Opening the board again empties the share folder.
        assertEquals(0, StorageUtils.getShareDir(app).listFiles().length);
    }

    @Test
    public void backTwiceLeaves() {
        open();
        board.onBackPressed();
        // The first back press only toasts and keeps the board open; a second one finishes it.
        assertEquals("再按一次退出画板", ShadowToast.getTextOfLatestToast());
        assertFalse(board.isFinishing());
        board.onBackPressed();
        assertTrue(board.isFinishing());
    }

    @Test
    public void drawingsOfTheOldFolderAreCopiedOnce() throws Exception {
        File old = new File(Environment.getExternalStorageDirectory(), "drawboards");
        old.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(old, "old.png"))) {
            // Three bytes, so the copy's length shows that the whole file was copied.
            out.write(new byte[]{1, 2, 3});
        }
        open();
        File copy = new File(StorageUtils.getDrawboardDir(app), "old.png");
        assertEquals(3, copy.length());
        copy.delete();
        open();
        // The deleted copy is not made again on the next launch, so the copy from the old folder
        // runs only once.
        assertFalse(copy.exists());
    }

    @Test
    public void bannerRetriesOnceThenFallsBackAndComesBackAfterADislike() {
        open();
        // The test reads the board's express ad directly and fires its dislike callback itself.
        TTNativeExpressAd ad = ReflectionHelpers.getField(board, "expressAd");
        assertEquals("广告", ((android.widget.TextView) adContainer().getChildAt(0)).getText());
        ad.dislikeCallback.onSelected(0, "不感兴趣", false);
        assertEquals(0, adContainer().getChildCount());
        // Thirty seconds of main looper time pass, after which the board is expected to have put a
        // banner back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, adContainer().getChildCount());

        TTAdSdk.noFill = true;
        open();
        // With noFill set the express banner fails; after one retry, recorded as bannerRetryCount
        // 1, the fallback banner is shown instead.
        assertTrue(adContainer().getChildAt(0) instanceof UnifiedBannerView);
        assertEquals(1, (int) ReflectionHelpers.getField(board, "bannerRetryCount"));
        assertEquals(1, ((ViewGroup) adContainer().getChildAt(0)).getChildCount());

        TTAdSdk.noFill = false;
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the board goes straight to the fallback banner.
        shadowOf(network).setActiveNetworkInfo(null);
        open();
        assertTrue(adContainer().getChildAt(0) instanceof UnifiedBannerView);
    }

    /** Moves the clock's zone so that the local hour is the given one. */
    private static void setLocalHour(int hour) {
        // Example: at 20:00 UTC, hour 1 gives floorMod(1 - 20, 24) = 5, and hour 12 gives
        // floorMod(-8, 24) = 16.
        int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY), 24);
        // Offsets above 12 become negative, keeping them in -11 to 12: 16 becomes -8, so the zone
        // is "GMT-8" and the local hour is 20 - 8 = 12.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 12 ? offset - 24 : offset)));
    }

    @Test
    public void promotionAdShowsInTheNightHoursOnly() {
        PreferenceStore prefs = new PreferenceStore(app, "huaban");
        setLocalHour(12);
        prefs.setCpCount(1);
        open();
        // At noon, with the count already 1, no full-screen listener is set up.
        assertNull(ReflectionHelpers.getField(board, "fullScreenLoadListener"));

        setLocalHour(1);
        prefs.setCpCount(0);
        open();
        // At 1 o'clock with a count of 0, opening the board raises the count to 1.
        assertEquals(1, prefs.getCpCount());
        int[] shows = {0};
        TTFullScreenVideoAd video = new TTFullScreenVideoAd() {
            @Override
            public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
                shows[0]++;
            }
        };
        TTAdNative.FullScreenVideoAdListener videoListener = ReflectionHelpers.getField(board, "fullScreenLoadListener");
        videoListener.onFullScreenVideoAdLoad(video);
        videoListener.onFullScreenVideoCached(video);
        // Loading and caching the video are expected to show it exactly once.
        assertEquals(1, shows[0]);

        prefs.setCpCount(0);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        open();
        ShadowLooper.idleMainLooper();
        // With the count reset and no network, the board falls back to an interstitial ad, which
        // is valid once the looper has run.
        assertTrue(((com.qq.e.ads.interstitial2.UnifiedInterstitialAD) ReflectionHelpers.getField(board, "interstitialAd")).isValid());
    }

    @Test
    public void refusedStoragePermissionLeadsToTheAppSettings() {
        open();
        // Request code 1050 with a result of -1, which is PERMISSION_DENIED, means the storage
        // permission was refused.
        board.onRequestPermissionsResult(1050, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1});
        assertEquals(app.getString(R.string.request_sdcard), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        confirm();
        Intent settings = shadowOf(board).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // Confirming the dialog opens this app's details page in the system settings.
        assertEquals("package:com.ixleto.drawboard", settings.getDataString());
    }
}
