/*
 * Hosts the drawing screen: it wires the toolbar buttons, the pen and eraser size pop-ups and the
 * color picker to a SketchView. It saves or shares the canvas as PNG and imports a picture
 * returned by GalleryActivity. onCreate runs in a fixed order: read preferences, copy older PNG
 * drawings into the current drawboard directory, bind views, empty the share directory, then
 * decide which ads to load. Banner, full-screen video and interstitial ads come from two ad SDKs,
 * with fallbacks between them chosen by network state and load errors. The accelerometer listener
 * is registered in onResume and removed in onPause, and a strong shake opens the same clear
 * confirmation as the clear button.
 */
package com.ixleto.drawboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import common.OnDrawChangedListener;
import common.FallbackBannerAd;

import ads.AdSdkInitializer;
import ads.DislikeDialog;
import app.util.AppHelper;
import app.util.FileCopier;
import app.util.PreferenceStore;
import app.util.ShareUtils;
import app.util.StorageUtils;
import app.util.ViewUtils;
import common.NetworkUtils;

/**
 * Besides being the screen, this class is the SketchView change listener and the listener for both
 * interstitial ad events and its video media events, so those SDK callbacks arrive on the
 * overridden methods near the end of the class.
 */
@SuppressLint("NewApi")
public class MainActivity extends Activity implements OnDrawChangedListener,UnifiedInterstitialADListener,UnifiedInterstitialMediaListener {

	/**
	 * Obtained in onCreate and null-checked in onPause and onResume before use.
	 */
	private SensorManager sensorManager;
    /**
     * The accelerometer found in onResume; it stays null on devices without one, which skips
     * registration.
     */
    private Sensor sensor;
    /**
     * The overflow menu popup, kept in a field so MenuClickListener can dismiss it; each
     * showMoreMenu call replaces it.
     */
    private PopupWindow popupWindow;
    /**
     * The banner used when the express banner fails twice or when no network is reported at start;
     * destroyed in onDestroy.
     */
    private FallbackBannerAd fallbackBannerAd;
    //屏幕密度
    float density;
    int screenWidthPx;
    /**
     * Screen width in density-independent pixels, passed as the accepted width of every express
     * banner.
     */
    int screenWidthDp;
    /**
     * Created in initScreenMetrics; every express banner and full-screen video load goes through
     * it, so initScreenMetrics must run before any ad load.
     */
    TTAdNative adNative;
	/**
	 * The most recently loaded express banner, destroyed in onDestroy.
	 */
	private TTNativeExpressAd expressAd;
    private SketchView sketchView;
    private ImageView penButton;
    private ImageView eraserButton;
    private ImageView undoButton;
    private ImageView redoButton;
    private ImageView clearButton;
    private ImageView galleryButton;
    private ImageView moreButton;
    private RelativeLayout adContainer;
    /**
     * Last SeekBar progress for the pen and eraser, restored into the SeekBar each time a size
     * pop-up opens; it may hold 0 even though the drawn size uses at least progress 1.
     */
    private int penSizeProgress;
    private int eraserSizeProgress;
    /**
     * Inflated once in onCreate and reused by every size pop-up; the pen panel also holds the
     * color picker and its bars.
     */
    private View penSizePanel;
    private View eraserSizePanel;
    private ImageView penSizePreview;
    private ImageView eraserSizePreview;
    private int maxPreviewSize;
    // 随着拖动SeekBar，预览图片最大尺寸
    private ColorPicker colorPicker;
    // 颜色选择器
    private int savedColor;// 缓存颜色选择器上次选择的颜色
    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private long lastBackPressTime;
    private UnifiedInterstitialAD interstitialAd;
    private FullScreenVideoLoadListener fullScreenLoadListener;
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Counts failed express banner loads: 0 allows one retry, 1 switches to the fallback banner; a
     * successful load resets it to 0.
     */
    private int bannerRetryCount = 0;
    private int spareCounter = 0;
    /**
     * True once a gallery picture is loaded onto the canvas, false again after clearing; it
     * decides which saved-marker save and share set, and whether sharing may use the opened
     * bitmap.
     */
    private boolean hasImportedBitmap = false;
    public PreferenceStore prefs = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must exist before anything else, because the install date check, the file copy and the
		// ad decisions below all read it.
		prefs = new PreferenceStore(this, "huaban");
		Window win = this.getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持屏幕常亮
		setContentView(R.layout.activity_main);
		// On the first launch no install date is stored yet, so one is recorded for later
		// comparisons.
		if (prefs.isInstallDateMissing()) {
			AppHelper.saveInstallDate(prefs);
		}

		adContainer = (RelativeLayout) findViewById(R.id.ad_container);

		// Sets screenWidthDp and creates adNative, both needed by the ad loads at the end of
		// onCreate.
		initScreenMetrics();
		AppHelper.log("asdfghjkl");

		File folder = new File(Environment.getExternalStorageDirectory() + "/drawboards/");
		// Set only when the old external drawboards folder holds a name ending in png; only then
		// is the one-time copy considered.
		boolean isNeedMove = false;
		// 没有读取权限时 listFiles() 返回 null
		File[] folderFiles = folder.exists() ? folder.listFiles() : null;
		if (folderFiles != null) {
			List<File> result = Arrays.asList(folderFiles);
			AppHelper.log("folder is existed, result.size() is " + result.size());
			if (result.size() > 0) {
				Collections.sort(result, new ImageFileAdapter.NewestFirstComparator());
				for (int i = 0; i < result.size(); i++) {
					AppHelper.log(i + "---" + result.get(i).getName());
					if (result.get(i).getName().endsWith("png")) {
						isNeedMove = true;
						break;
					}
				}
				AppHelper.log("isNeedMove is " + isNeedMove);
				AppHelper.log("1 spUtil.getIsAlreadyMoveFile() is " + prefs.isFileMoved());
				// Copies every png from the old folder into the app's drawboard directory unless
				// an earlier launch already did; a failed copy is logged and skipped, yet the
				// moved flag is still set afterwards, so failures are not retried on later
				// launches.
				if (!prefs.isFileMoved() && isNeedMove) {
					for (int i = 0; i < result.size(); i++) {
						AppHelper.log(i + "=====" + result.get(i).getName());
						if (result.get(i).getName().endsWith("png")) {
							String name = result.get(i).getName();
							try {
								File dir = StorageUtils.getDrawboardDir(this);
								// mkdir creates only this last directory level, not missing
								// parents.
								if (!dir.exists()) {
									AppHelper.log("mkdir....");
									dir.mkdir();
								}
								File newFile = new File(dir, name);
								FileCopier.copyFile(result.get(i), newFile);
							} catch (Exception e) {
								AppHelper.log(Log.getStackTraceString(e));
							}
						}
					}
					prefs.setFileMoved(true);
				}
				AppHelper.log("2 spUtil.getIsAlreadyMoveFile() is " + prefs.isFileMoved());
			}
		}

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		sketchView = (SketchView) findViewById(R.id.sketch_view);
		penButton = (ImageView) findViewById(R.id.main_btn_pen);
		eraserButton = (ImageView) findViewById(R.id.main_btn_eraser);
		undoButton = (ImageView) findViewById(R.id.main_btn_undo);
		redoButton = (ImageView) findViewById(R.id.main_btn_redo);
		clearButton = (ImageView) findViewById(R.id.main_btn_clear);
		moreButton = (ImageView) findViewById(R.id.main_btn_more);
		galleryButton = (ImageView) findViewById(R.id.main_btn_gallery);
		// Registers this activity as the OnDrawChangedListener, whose updateUndoRedoButtons
		// refreshes the undo and redo button alpha.
		sketchView.setOnDrawChangedListener(this);

		penButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Mode 0 is the pen: a tap on the active pen opens its size and color pop-up,
				// while a tap during erasing only switches back and swaps which button is dimmed
				// to 0.4 alpha.
				if (sketchView.getMode() == 0) {
					showSizePicker(v, 0);
				} else {
					sketchView.setMode(0);
					ViewUtils.setViewAlpha(eraserButton, 0.4f);
					ViewUtils.setViewAlpha(penButton, 1f);
				}
			}
		});

		// Starts with the eraser dimmed, marking the pen as the selected tool.
		ViewUtils.setViewAlpha(eraserButton, 0.4f);
		
		eraserButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The same toggle for mode 1, the eraser: a second tap opens the eraser size
				// pop-up.
				if (sketchView.getMode() == 1) {
					showSizePicker(v, 1);
				} else {
					sketchView.setMode(1);
					ViewUtils.setViewAlpha(penButton, 0.4f);
					ViewUtils.setViewAlpha(eraserButton, 1f);
				}
			}
		});

		undoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sketchView.undo();
			}
		});

		redoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sketchView.redo();
			}
		});

		clearButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showClearConfirmDialog();
			}
		});
		
		galleryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Targets the activity of the same simple name in the cpu.activity package; the
				// button is hidden further down in onCreate.
				intent.setClass(MainActivity.this, com.ixleto.drawboard.cpu.activity.MainActivity.class);
				startActivity(intent);
			}
		});

		moreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showMoreMenu(moreButton);
			}
		});

		// Both panels are inflated without a parent and later become the content of each new size
		// PopupWindow.
		penSizePanel = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_pensize, null);
		eraserSizePanel = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_eraser_size, null);
		penSizePreview = (ImageView) penSizePanel.findViewById(R.id.imageview);
		Drawable previewDrawable = getResources().getDrawable(R.drawable.circle);
		// The circle drawable's intrinsic width is the preview size at progress 100 and the scale
		// for every pen and eraser size.
		maxPreviewSize = previewDrawable.getIntrinsicWidth();

		eraserSizePreview = (ImageView) eraserSizePanel.findViewById(R.id.imageview);

		// Initial progress is 7 for the pen and 50 for the eraser; these calls must follow the
		// lookup of maxPreviewSize and both preview ImageViews, which applyPenSize uses.
		applyPenSize(7, 0);
		applyPenSize(50, 1);

		colorPicker = (ColorPicker) penSizePanel.findViewById(R.id.picker);
		SVBar svBar = (SVBar) penSizePanel.findViewById(R.id.svbar);
		OpacityBar opacityBar = (OpacityBar) penSizePanel.findViewById(R.id.opacitybar);
		colorPicker.addSVBar(svBar);
		colorPicker.addOpacityBar(opacityBar);

		// Each color change goes straight to the SketchView stroke color.
		colorPicker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

			@Override
			public void onColorChanged(int color) {
				sketchView.setStrokeColor(color);
			}
		});

		// The picker starts at the canvas stroke color, both as the selected color and as the old
		// center color.
		colorPicker.setColor(sketchView.getStrokeColor());
		colorPicker.setOldCenterColor(sketchView.getStrokeColor());

		// Removes files left in the share directory by earlier shares; the directory itself is
		// kept.
		deleteRecursively(StorageUtils.getShareDir(this));
		
		galleryButton.setVisibility(View.GONE);
		
		Calendar cal = Calendar.getInstance(); 
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int date = cal.get(Calendar.DATE);
		// On one fixed calendar day, and only when isPromotionDate also holds, a stored count of 0
		// to 5 is incremented and the method returns early, skipping loadInitialAd so no banner
		// loads; from count 6 on it falls through.
		if ((2025 == year && 4 == month && date >= 14 && date <= 14) && isPromotionDate(year, month, date)) {
			galleryButton.setVisibility(View.GONE);
			int currCount = prefs.getCount();
            if (currCount <= 5) {
                prefs.setCount(currCount + 1);
                return;
            }
		} else {
			// Outside that day, when AppHelper.shouldShowPromo allows it, a full-screen video is
			// requested if the network is reported up, otherwise an interstitial.
			if (AppHelper.shouldShowPromo(prefs)) {
				if (NetworkUtils.isNetworkAvailable()) {
					loadFullScreenVideoAd("YOUR_TT_FULL_SCREEN_CODE_ID", 300, 450);
				} else {
					loadInterstitialAd();
				}
			}
            // Raises a count of 0 or below to 1 and leaves higher counts alone.
            int currCount = prefs.getCount();
            if (currCount <= 0) {
                prefs.setCount(currCount + 1);
            }
		}
		// Reached on every path except the early return above.
		loadInitialAd();
	}
	
	/**
	 * Shared handler for the four overflow menu items; each case dismisses the popup before
	 * acting, so the menu is gone when a dialog or new activity appears.
	 */
	private class MenuClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.popup_menu_save:
				popupWindow.dismiss();
				confirmSaveDrawing();
				break;
			case R.id.popup_menu_gallery:
				popupWindow.dismiss();
				openGallery();
				break;
			case R.id.popup_menu_share:
				popupWindow.dismiss();
				shareDrawing();
				break;
			case R.id.popup_menu_settings:
				popupWindow.dismiss();
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Example: 1080 px wide at density 2.75 gives screenWidthDp 392 after the int cast truncates.
	 * It also creates adNative from the SDK manager.
	 */
	private void initScreenMetrics() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidthPx = dm.widthPixels;
        density = dm.density;
        screenWidthDp = (int) (screenWidthPx / density);
		adNative = AdSdkInitializer.getAdManager().createAdNative(MainActivity.this);
    }

    /**
     * 手机中没有存安装时间(首次启动)，或者启动时间在指定的日期
     */
    private boolean isPromotionDate(int year, int month, int day) {
    	// Compares the stored install year, month and day field by field with the arguments,
    	// through a second PreferenceStore opened on the same huaban store as prefs.
    	PreferenceStore spUtil = new PreferenceStore(this, "huaban");
		if (spUtil.isInstallDateMissing()) {
			return true;
		}
    	int spYear = spUtil.getInstallYear();
    	int spMonth = spUtil.getInstallMonth();
    	int spDate = spUtil.getInstallDay();
    	if (spYear == year && spMonth == month && spDate == day) {
    		return true;
    	}
    	return false;
    }

	/**
	 * Depth-first: a subdirectory is emptied before its own delete call, since File.delete fails
	 * on a non-empty directory; the directory passed in is emptied but not deleted. Nothing
	 * happens when external storage is unavailable, the argument is null or absent, or listFiles
	 * returns null.
	 */
	private void deleteRecursively(File dir) {
		if (StorageUtils.isExternalStorageAvailable() && dir != null && dir.exists()) {
			File[] files = dir.listFiles();
			if (files != null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					if (files[i].isDirectory()) {
						deleteRecursively(files[i]);
					}
					files[i].delete();
				}
			}
		}
	}
    
    /**
     * Posts the delayed banner reload after a dislike; replaced on each dislike and cleared in
     * onDestroy.
     */
    Handler bannerRetryHandler = null;

	private void loadBannerAd(String codeId, int width, int height) {
	    // Emptying the container first keeps a stale ad from staying visible during a reload.
	    adContainer.removeAllViews();
		AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
		.setAdCount(1).setExpressViewAcceptedSize(width, height).build();

		adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
			    adContainer.removeAllViews();
			    // Trace: a first failure with count 0 raises it to 1 and reloads the same banner
			    // id; a second failure with count 1 loads the fallback banner if the network is
			    // reported up, else leaves the container empty. Only a successful load resets the
			    // count.
			    if (bannerRetryCount > 0) {
			        if (NetworkUtils.isNetworkAvailable()) {
			            fallbackBannerAd = new FallbackBannerAd(MainActivity.this, "YOUR_GDT_BANNER_POS_ID", adContainer);
			            fallbackBannerAd.load();
			        } else {
			            adContainer.removeAllViews();
			        }
			    } else {
			        bannerRetryCount++;
			        loadBannerAd(getBannerCodeId(), screenWidthDp, 60);
			    }
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				// An empty result returns without touching the retry count or the current ad.
				if (ads == null || ads.size() == 0) {
					return;
				}
				bannerRetryCount = 0;
				expressAd = ads.get(0);
				// Asks the ad to rotate its content every 30 000 ms.
				expressAd.setSlideIntervalTime(30 * 1000);
				// The interaction listener is attached before render() so its onRenderSuccess,
				// which inserts the ad view, is in place when rendering completes.
				bindExpressAd(expressAd);
				lastBannerLoadTime = System.currentTimeMillis();
				if (expressAd != null) {
					expressAd.render();
				}
			}
		});
	}

    /**
     * Requests one full-screen video with deep-link support as a preload; a fresh
     * FullScreenVideoLoadListener per call means its shownAd memory covers only ads from this
     * request.
     */
    private void loadFullScreenVideoAd(String codeId, int width, int height) {
		AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
				.setAdCount(1) 
				.setSupportDeepLink(true)
				.setAdLoadType(TTAdLoadType.PRELOAD)// 预加载
				.build();
		fullScreenLoadListener = new FullScreenVideoLoadListener(this);
		adNative.loadFullScreenVideoAd(adSlot, fullScreenLoadListener);
	}

	/**
	 * Both the load callback and the cached callback route to onAdLoaded, and showAd clears the
	 * field after showing. The null check skips an ad that arrives while another is still held,
	 * and the shown ad is remembered so its cached callback does not show it again.
	 */
	private class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
		
		/**
		 * Used to show the ad and handed to the interaction listener.
		 */
		private final Activity activity;
		private TTFullScreenVideoAd shownAd;
		
		public FullScreenVideoLoadListener(Activity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
			onAdLoaded(ad);
		}

		/**
		 * The no-argument cached callback is left empty; the overload that passes the ad routes to
		 * onAdLoaded instead.
		 */
		@Override
		public void onFullScreenVideoCached() {
		}

		@Override
		public void onError(int code, String message) {
			AppHelper.log("tt, inter, code is " + code);
			AppHelper.log("tt, inter, message is " + message);
			// After logging the SDK code and message, falls back to an interstitial, but only when
			// the network is reported up.
			if (NetworkUtils.isNetworkAvailable()) {
				loadInterstitialAd();
			}
		}

		@Override
		public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
			onAdLoaded(ad);
		}
		
		public void onAdLoaded(TTFullScreenVideoAd ad) {
			if (fullScreenVideoAd != null || ad == shownAd) {
				return;
			}
			fullScreenVideoAd = ad;
			// Both listeners are attached before showAd runs, so playback and download events from
			// the first showing reach them.
			fullScreenVideoAd.setFullScreenVideoAdInteractionListener( new FullScreenInteractionListener(activity));
			fullScreenVideoAd.setDownloadListener( new DownloadLogger());
			// Shows the ad at once under a custom scene named scenes_test instead of keeping it
			// for later.
			showAd(TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
		}
		
		public void showAd(TTAdConstant.RitScenes scenes, String scenesName) {
			if (fullScreenVideoAd == null) {
				return;
			}
			fullScreenVideoAd.showFullScreenVideoAd(activity, scenes, scenesName);
			shownAd = fullScreenVideoAd;
			fullScreenVideoAd = null;
		}
	}
	
	/**
	 * Every callback here is empty, so showing, closing or skipping the full-screen video triggers
	 * nothing further in this class.
	 */
	private class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
		
		/**
		 * A weak reference does not keep the activity reachable once it is otherwise released.
		 */
		private final WeakReference<Context> contextRef;
		
		public FullScreenInteractionListener(Context context) {
			contextRef = new WeakReference<Context>(context);
		}
		
		@Override
		public void onAdShow() {
		}

		@Override
		public void onAdVideoBarClick() {
		}

		@Override
		public void onAdClose() {
		}

		@Override
		public void onVideoComplete() {
		}

		@Override
		public void onSkippedVideo() {
		}
	}
	
	/**
	 * Logs full-screen video app-download progress under the DML tag with byte counts, file and
	 * app names; onIdle logs nothing.
	 */
	private class DownloadLogger implements TTAppDownloadListener {
		@Override
		public void onIdle() {
		}

		@Override
		public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
			Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
		}

		@Override
		public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
			Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
		}

		@Override
		public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
			Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
		}

		@Override
		public void onDownloadFinished(long totalBytes, String fileName, String appName) {
			Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
		}

		@Override
		public void onInstalled(String fileName, String appName) {
			Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
		}
	}
	
	/**
	 * Attaches the banner's render, dislike and optional download listeners; a successful render
	 * replaces whatever the container shows with the ad view.
	 */
	private void bindExpressAd(TTNativeExpressAd adData) {
		adData.setExpressInteractionListener( new TTNativeExpressAd.ExpressAdInteractionListener() {
		    @Override
		    public void onAdClicked(View view, int type) {
		    }
		    @Override
		    public void onAdShow(View view, int type) {
		    }

		    @Override
		    public void onRenderFail(View view, String msg, int code) {
		    }

		    @Override
		    public void onRenderSuccess(View view, float width, float height) {
		        adContainer.removeAllViews();
		        adContainer.addView(view);
		    }
		});
		// false selects the SDK dislike callback path in setupDislike rather than the custom
		// dialog.
		setupDislike(adData, false);
		// Only ads whose interaction type is a download get this listener, which just sets
		// downloadStarted on the first active progress event.
		if(adData.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
		    adData.setDownloadListener(new TTAppDownloadListener() {
		        @Override
		        public void onIdle() {
		        }

		        @Override
		        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
		            if(!downloadStarted) {
		                downloadStarted = true;
                    }
		        }

		        @Override
		        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
		        }

		        @Override
		        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
		        }

		        @Override
		        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
		        }

		        @Override
		        public void onInstalled(String fileName, String appName) {
		        }
		    });
		}
	}
	
	/**
	 * With dialog true, a custom DislikeDialog is attached only when the ad supplies a non-empty
	 * filter word list; with false, the SDK callback removes the banner on a selection and
	 * schedules a reload.
	 */
	private void setupDislike(TTNativeExpressAd ad, boolean dialog) {
		if (dialog) {
	        // 使用自定义的不感兴趣弹窗
	        DislikeInfo dislikeInfo = ad.getDislikeInfo();
	        if(dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
	            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
	            dislikeDialog.setFilterWordListener(new DislikeDialog.FilterWordListener() {
	                @Override
	                public void onFilterWordSelected(FilterWord filterWord) {
	                    adContainer.removeAllViews();
	                }
	            });
	            dislikeDialog.setPersonalizationListener(new DislikeDialog.PersonalizationListener() {
	                @Override
	                public void onPersonalizationPromptClick(PersonalizationPrompt personalizationPrompt) {
	                }
	            });
	            ad.setDislikeDialog(dislikeDialog);
	        }
		} else {
	        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
	            @Override
	            public void onCancel() {
	            }

	            @Override
	            public void onSelected(int position, String value, boolean enforce) {
	                adContainer.removeAllViews();
	                // 30 秒后重新加载横幅广告
	                bannerRetryHandler = new Handler();
	                bannerRetryHandler.postDelayed(bannerRetryRunnable, 30000);
	            }

	            @Override
	            public void onShow() {
	            }
	        });
		}
	}

    /**
     * Reloads the express banner at full screen width and 60 dp high; posted 30 s after a dislike
     * selection.
     */
    Runnable bannerRetryRunnable = new Runnable() {
        @Override
        public void run() {
            loadBannerAd(getBannerCodeId(), screenWidthDp, 60);
        }
    };

	@Override
	protected void onPause() {
		super.onPause();
		if (sensorManager != null) {
			sensorManager.unregisterListener(shakeListener);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    if(requestCode == 1050){
	        if(isAllGranted(grantResults)){
	            saveDrawing();
	        }else{
	        	showPermissionDialog(getString(R.string.request_sdcard));
	        }
	    } else if (requestCode == 1051) {
	    	if (isAllGranted(grantResults)) {
	    		openGallery();	    		
	    	} else {
	        	showPermissionDialog(getString(R.string.request_sdcard));
	        }
	    } else if (requestCode == 1052) {
	    	if (isAllGranted(grantResults)) {
	    		shareDrawing();	    		
	    	} else {
	        	showPermissionDialog(getString(R.string.request_sdcard));
	        }
	    }
	    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	//是否全部权限已经授权
	private boolean isAllGranted(int[] grantResults){
	    // An empty array yields true, since no entry equals PERMISSION_DENIED.
	    for(int result : grantResults) {
	        if (result == PackageManager.PERMISSION_DENIED) {
	            return false;
	        }
	    }
	    return true;
	}
	
	/**
	 * Non-cancelable dialog: Cancel only dismisses, OK dismisses and then opens this app's details
	 * settings page.
	 */
	public void showPermissionDialog(String content) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
		builder.setMessage(content);
		builder.setCancelable(false);
		builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}

		});
		builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
				openAppSettings();
			}

		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * 跳转到应用详情设置页
	 */
	public void openAppSettings() {
		startActivity(createAppSettingsIntent());
	}
	
    /**
     * The package URI built from this app's package name makes the details settings action show
     * this app; NEW_TASK starts it in its own task.
     */
    private Intent createAppSettingsIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        localIntent.setData(uri);
        return localIntent;
    }
	
	/**
	 * lastBannerLoadTime is set after each banner load, and downloadStarted by the banner download
	 * listener.
	 */
	private long lastBannerLoadTime = 0L;
	private boolean downloadStarted = false;

	private String getBannerCodeId() {
		return "YOUR_TT_BANNER_CODE_ID";
	}

	/**
	 * 广点通插屏广告
	 */
	protected String getInterstitialCodeId() {
		return "YOUR_GDT_INTERSTITIAL_POS_ID";
	}
	
	/**
	 * Chooses the express banner when the network is reported up and the fallback banner
	 * otherwise.
	 */
	private void loadInitialAd() {
	    if (NetworkUtils.isNetworkAvailable()) {
	        loadBannerAd(getBannerCodeId(), screenWidthDp, 60);
	    } else {
	        fallbackBannerAd = new FallbackBannerAd(this, "YOUR_GDT_BANNER_POS_ID", adContainer);
	        fallbackBannerAd.load();
	    }
	}
	
	/**
	 * Closes and destroys any earlier interstitial before the field is replaced; this activity
	 * receives both its ad and media callbacks.
	 */
	private UnifiedInterstitialAD createInterstitialAd() {
		if (interstitialAd != null) {
			interstitialAd.close();
			interstitialAd.destroy();
		}
		String codeId = getInterstitialCodeId();
		interstitialAd = new UnifiedInterstitialAD(this, codeId, this);
		NegativeFeedbackListener listener = new NegativeFeedbackListener() {

            @Override
            public void onComplainSuccess() {
            }
        };
        interstitialAd.setNegativeFeedbackListener(listener);
        interstitialAd.setMediaListener(this);
        return interstitialAd;
    }
	
	/**
	 * The instance is built, video options set, then loadAD starts the request; showing happens
	 * later, in onRenderSuccess.
	 */
	protected void loadInterstitialAd() {
        interstitialAd = createInterstitialAd();
        configureVideoOption();
        interstitialAd.loadAD();
	}

	/**
	 * Autoplay in the ad is muted, while the detail page plays with sound.
	 */
	private void configureVideoOption() {
		VideoOption.Builder builder = new VideoOption.Builder();
        VideoOption option = builder
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                .setDetailPageMuted(false)
                .build();
        interstitialAd.setVideoOption(option);
	}
	
	/**
	 * Asks before saving; Cancel closes the dialog without doing anything.
	 */
	public void confirmSaveDrawing() {
		new AlertDialog.Builder(MainActivity.this).setTitle("提示").setMessage("确定要保存本次绘画吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						saveDrawing();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}
	
	/**
	 * Tells GalleryActivity through the hasBitmap extra whether the canvas holds any strokes or
	 * undone strokes; request code 3 is matched in onActivityResult.
	 */
	private void openGallery() {
		Intent intent = new Intent(this, GalleryActivity.class);
		intent.putExtra("hasBitmap", sketchView.getPaths().size() > 0 || sketchView.getUndoneCount() > 0);
		MainActivity.this.startActivityForResult(intent, 3);
	}

    @Override
    public void updateUndoRedoButtons() {
        if (sketchView.getPaths().size() > 0) {
            ViewUtils.setViewAlpha(undoButton, 1f);
        } else {
            ViewUtils.setViewAlpha(undoButton, 0.4f);
        }
        if (sketchView.getUndoneCount() > 0) {
            ViewUtils.setViewAlpha(redoButton, 1f);
        } else {
            ViewUtils.setViewAlpha(redoButton, 0.4f);
        }
    }

	/**
	 * Writes the canvas bitmap as a PNG to a new file from StorageUtils.createDrawboardFile, then
	 * marks the SketchView saved and asks the media scanner to index the file. A null bitmap or a
	 * null file ends with a toast; an exception while writing is logged and shown as a save
	 * failure.
	 */
	public void saveDrawing() {
	    Bitmap now = sketchView.getBitmap();
	    if (now != null) {
	        try {
	        	AppHelper.log("test start");
	        	File file = StorageUtils.createDrawboardFile(this, ".png");
	        	if (file == null) {
	        	    Toast.makeText(this, "创建文件失败", Toast.LENGTH_SHORT).show();
	        	    return;
	        	}
				Uri uri = Uri.fromFile(file);
				File myCaptureFile = new File(uri.getPath());
				FileOutputStream bos = new FileOutputStream(myCaptureFile);
				// PNG is lossless, so the quality argument 90 does not change the output.
				now.compress(Bitmap.CompressFormat.PNG, 90, bos);
				bos.close();
				if (myCaptureFile.exists()) {
					Toast.makeText(this, "成功保存至" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
					// The marker depends on whether a gallery picture was imported: markSaved for
					// a plain drawing, markOpenBitmapSaved otherwise.
					if (!hasImportedBitmap) {
						sketchView.markSaved();
					} else {
						sketchView.markOpenBitmapSaved();
					}
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
					sendBroadcast(intent);
				}
			} catch (Exception e) {
				AppHelper.log("Exception:" + Log.getStackTraceString(e));
				Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "还未创建图画哦", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Two presses within 2000 ms exit. Example: a press at 10 000 ms shows the toast and
		// stores 10 000; a press at 11 500 exits since 12 000 > 11 500, while one at 12 500 shows
		// the toast again. The initial 0 makes the first press always show the toast.
		if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
			super.onBackPressed();
		} else {
			Toast.makeText(getBaseContext(), "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		}
	}
	
	/**
	 * Builds a fresh popup with the four menu items on each call, all sharing MenuClickListener;
	 * focusable so it receives touches and key presses ahead of the canvas.
	 */
	private void showMoreMenu(View parent) {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View menuView = layoutInflater.inflate(R.layout.widget_popup_menu, null);
		popupWindow = new PopupWindow(this);
		popupWindow.setContentView(menuView);
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		TextView menuSave = (TextView) menuView.findViewById(R.id.popup_menu_save);
		TextView menuGallery = (TextView) menuView.findViewById(R.id.popup_menu_gallery);
		TextView menuSettings = (TextView) menuView.findViewById(R.id.popup_menu_settings);
		TextView menuShare = (TextView) menuView.findViewById(R.id.popup_menu_share);
		menuSave.setOnClickListener(new MenuClickListener());
		menuGallery.setOnClickListener(new MenuClickListener());
		menuSettings.setOnClickListener(new MenuClickListener());
		menuShare.setOnClickListener(new MenuClickListener());

		// Any exception from showing the popup is swallowed, so the menu silently does not appear.
		try {
			popupWindow.showAsDropDown(parent);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Same PNG writing and saved-marking as saveDrawing, but into a file from the share directory
	 * that the next onCreate empties, followed by ShareUtils building a share URI from the file
	 * path and starting the share.
	 */
	private void shareDrawing() {
	    Bitmap now = sketchView.getBitmap();
	    
	    // With an imported picture, the opened bitmap is used when getBitmap returns null.
	    if (now == null && hasImportedBitmap) {
	        now = sketchView.getOpenBitmap();
	    }
	    
	    if (now == null) {
	        Toast.makeText(this, "还未创建图画哦", Toast.LENGTH_SHORT).show();
	        return;
	    }

		try {
	        File file = StorageUtils.createShareFile(this, ".png");
	        if (file == null) {
	            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
	            return;
	        }

			Uri uri = Uri.fromFile(file);
			File myCaptureFile = new File(uri.getPath());

			FileOutputStream bos = new FileOutputStream(myCaptureFile);
			now.compress(Bitmap.CompressFormat.PNG, 90, bos);
			bos.close();
			if (myCaptureFile.exists()) {
				if (!hasImportedBitmap) {
					sketchView.markSaved();
				} else {
					sketchView.markOpenBitmapSaved();
				}
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
				sendBroadcast(intent);
			}
			// Runs even when the existence check above failed.
			Uri shareUri = ShareUtils.buildShareUri(uri.getPath());
			ShareUtils.shareImage(this, shareUri);
		} catch (Exception e) {
            AppHelper.log("more share: " + Log.getStackTraceString(e));
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only request 3 from openGallery: the chosen picture arrives as a Uri in the base
		// extra, is decoded and set as the open bitmap, then marked saved at once so an unchanged
		// import counts as saved. try-with-resources closes the stream, and read or decode errors
		// are only logged.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 3) {
			if (data == null) return;
			Uri path = data.getParcelableExtra("base");
			if (path != null) {
				try (InputStream in = getContentResolver().openInputStream(path)) {
					Bitmap bmp = BitmapFactory.decodeStream(in);
					sketchView.setOpenBitmap(this, bmp);
					hasImportedBitmap = true;
					sketchView.markOpenBitmapSaved();
				} catch (Exception e) {
					Log.i("DrawBoard", Log.getStackTraceString(e));
				}
			}
		}
	}

	@Override
	public void onNoAD(AdError arg0) {
		//广点通插屏广告加载失败
		if (!NetworkUtils.isNetworkAvailable()) {
		    loadFullScreenVideoAd("YOUR_TT_FULL_SCREEN_CODE_ID", 300, 450);
		}
	}

	@Override
	public void onADLeftApplication() {
		//插屏广告已离开Activity
	}

	@Override
	public void onADOpened() {
		//插屏广告界面 广告被打开时调用
	}

	@Override
	public void onADReceive() {
		//插屏广告加载成功
	}

	@Override
	public void onRenderSuccess() {
		//广告渲染成功
		showInterstitialIfReady();
	}

	@Override
	public void onADExposure() {
		//广告已曝光
	}

	@Override
	public void onADClicked() {
		//广告已点击
	}

	@Override
	public void onADClosed() {
		//广告关闭
	}

	@Override
	public void onRenderFail() {
		//广告渲染失败
	}

	@Override
	public void onVideoCached() {
		//视频素材缓存成功
	}

	@Override
	public void onVideoInit() {
		//视频初始化回调
	}

	@Override
	public void onVideoLoading() {
		//视频加载回调
	}

	@Override
	public void onVideoReady(long arg0) {
		//视频准备完成回调
	}

	@Override
	public void onVideoStart() {
		//视频开始播放回调
	}

	@Override
	public void onVideoPause() {
		//视频暂停回调
	}

	@Override
	public void onVideoComplete() {
		//视频播放完毕回调
	}

	@Override
	public void onVideoError(AdError arg0) {
		//视频播放出错回调
	}

	@Override
	public void onVideoPageOpen() {
		//视频广告页面打开回调
	}

	@Override
	public void onVideoPageClose() {
		//视频广告页面关闭回调
	}

	/**
	 * The banner and interstitial ads are destroyed when the activity ends.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (expressAd != null) {
			expressAd.destroy();
		}
		if (fallbackBannerAd != null) {
			fallbackBannerAd.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		// Cancels a banner reload still queued after a dislike, so the runnable does not run after
		// the activity is gone.
		if (bannerRetryHandler != null) {
		    bannerRetryHandler.removeCallbacks(bannerRetryRunnable);
		    bannerRetryHandler = null;
		}
	}
	
	/**
	 * Shared by the clear button and the shake listener; confirming clears the canvas and drops
	 * the imported-picture flag, so later saves use markSaved again.
	 */
	private void showClearConfirmDialog() {
		//确认要清空吗
		new AlertDialog.Builder(MainActivity.this).setTitle("提示").setMessage("确定要擦除画板吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                sketchView.clear();
                hasImportedBitmap = false;
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
	}
	
	/**
	 * @param view
	 * @param mode 0 表示笔，1表示橡皮
	 */
	private void showSizePicker(View view, int mode) {
		// Snapshot of the color before the pop-up opens; on dismiss, a changed color sets the
		// picker's old center to this snapshot, and the current color is stored in prefs either
		// way.
		savedColor = colorPicker.getColor();
		// A local popup that shadows the menu field; the reused panel for this mode becomes its
		// content.
		PopupWindow popupWindow = new PopupWindow(this);
		popupWindow.setContentView(mode == 1 ? eraserSizePanel : penSizePanel);
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				if (colorPicker.getColor() != savedColor) {
					colorPicker.setOldCenterColor(savedColor);
				}
				prefs.setColor(colorPicker.getColor());
			}
		});
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		popupWindow.showAsDropDown(view);
        // The listener is attached before setProgress restores the stored value, so any change
        // that restoring causes reaches applyPenSize with this pop-up's mode.
        SeekBar seekBar = (SeekBar) (mode == 1 ? eraserSizePanel : penSizePanel).findViewById(R.id.seek_bar);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				applyPenSize(progress, mode);
			}
		});
		seekBar.setProgress(mode == 1 ? eraserSizeProgress : penSizeProgress);
	}
	
	/**
	 * Progress is clamped to at least 1, then scaled: size = round(maxPreviewSize / 100 ×
	 * progress), and the preview is centered with margins of (maxPreviewSize − size) / 2. With
	 * maxPreviewSize 100, progress 7 gives size 7 and margin 46; progress 0 draws size 1 but
	 * stores 0. The same pixel size goes to SketchView.setSize for the mode.
	 */
	protected void applyPenSize(int newProgress, int mode) {
		int finalNewProgress = newProgress > 1 ? newProgress : 1;
		int finalSize = Math.round(maxPreviewSize / 100.0f * finalNewProgress);
		int margin = (maxPreviewSize - finalSize) / 2;
		ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(finalSize, finalSize);
		lp.setMargins(margin, margin, margin, margin);
		if (mode == 0) {
			penSizePreview.setLayoutParams(lp);
			penSizeProgress = newProgress;
		} else {
			eraserSizePreview.setLayoutParams(lp);
			eraserSizeProgress = newProgress;
		}
		sketchView.setSize(finalSize, mode);
	}

	@Override
	protected void onResume() {
		// Looks up the accelerometer on every resume and registers at the game rate; without one,
		// sensor stays null and nothing is registered.
		super.onResume();
		if (sensorManager != null) {// 给传感器注册监听器
			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		if (sensor != null) {
			sensorManager.registerListener(shakeListener, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}
	
	/**
	 * Shows the interstitial only when an instance exists and the SDK reports it valid.
	 */
	private void showInterstitialIfReady() {
	    if (interstitialAd != null) {
			if (interstitialAd.isValid()) {
				interstitialAd.show();
			}
		}
	}

	/**
	 * Time of the last accelerometer sample that passed the 70 ms throttle.
	 */
	private long lastShakeTime;

	/**
	 * Each sample is first gated by prefs.isShakeSupported and the throttle, then judged by the
	 * sum of absolute x, y and z acceleration.
	 */
	private SensorEventListener shakeListener = new SensorEventListener() {// 创建一个SensorEventListener监听器

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		@Override
		public void onSensorChanged(SensorEvent event) {// 当传感器检测到的数值发生变化时就会执行下面的代码
		    if (!prefs.isShakeSupported()) {
		        return;
		    }
			long currShakeTime = System.currentTimeMillis();
			if (currShakeTime - lastShakeTime < 70) { // 加速度响应 70 毫秒 (每秒 14 次)
				return;
			}
			lastShakeTime = currShakeTime;
			float xValue = event.values[0];
			float yValue = event.values[1];
			float zValue = event.values[2];
			// Lying still the sum is about 9.8 m/s² from gravity, far under 40; a shake reading x
			// 25, y 12, z 8 sums to 45 and opens the clear dialog.
			float shake = Math.abs(xValue) + Math.abs(yValue) + Math.abs(zValue);
			int accelerationThreshold = 40;
			// 摇一摇时弹出擦除画板确认框，1 秒内不重复触发
			if (shake > accelerationThreshold) {
				if (!shakeCooling) {
					shakeCooling = true;
					// The flag is cleared by a runnable posted to the main looper after 1000 ms.
					Handler mainHandler = new Handler(Looper.getMainLooper());
					mainHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							shakeCooling = false;
						}
					}, 1000);
					showClearConfirmDialog();
				}
			}
		}
	};

	/**
	 * Set while the shake cooldown runs; only shakeListener and its posted runnable read or write
	 * it.
	 */
	private boolean shakeCooling = false;

}
