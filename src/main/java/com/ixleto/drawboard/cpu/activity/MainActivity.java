/*
 * Hosts MainFragment in the fl_main container, puts a banner ad into the rl_widget_banner layout
 * and gives the back key to the fragment before closing. initViews reads and updates a launch
 * count in the PreferenceStore named jingzi, and a date test picks which branch builds the banner.
 * The banner listener shares failCount with the activity to bound its reload retries, and
 * onDestroy releases the banner.
 */
package com.ixleto.drawboard.cpu.activity;

import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixleto.drawboard.R;
import com.ixleto.drawboard.cpu.fragment.MainFragment;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.Calendar;

import app.util.PreferenceStore;

public class MainActivity extends BaseActivity {


    @Override
    protected void initViews() {
        // The fragment goes into fl_main, the same id onKeyDown later looks it up by.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fl_main, MainFragment.newInstance());
        ft.commit();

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
            // On this path the banner appears only once the stored count is above zero: a count of
            // 0 is raised to 1 with no banner, and the next launch shows it.
            int count = launchCounter.getListCount();
            if (count > 0) {
                container = (RelativeLayout) this.findViewById(R.id.rl_widget_banner);
                bannerView = new UnifiedBannerView(this, "YOUR_MAIN_BANNER_POS_ID", new UnifiedBannerADListener() {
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
                launchCounter.setListCount(count + 1);
            }
        } else {
            // This branch is the one taken, so the banner is built on every launch; the count is
            // raised only while it is zero or less, so from 0 it goes to 1 and stays there.
            int count = launchCounter.getListCount();
            if (count <= 0) {
                launchCounter.setListCount(count + 1);
            }
            container = (RelativeLayout) this.findViewById(R.id.rl_widget_banner);
            bannerView = new UnifiedBannerView(this, "YOUR_MAIN_BANNER_POS_ID", new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError error) {
                    //请求广告失败
                    failCount++;
                    // failCount counts failures since the last success: the 1st through 30th
                    // failures each trigger another load, and the 31st makes it 31 so the retries
                    // stop.
                    if(failCount <=  30){
                        bannerView.loadAD();
                    }
                }

                @Override
                public void onADReceive() {
                    // A success resets the count, so a later run of failures gets its own 30
                    // retries.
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
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Log.i("drawtag", "onKeyDown is KeyEvent.KEYCODE_BACK");
                MainFragment mainFragment = (MainFragment)
                        getSupportFragmentManager().findFragmentById(R.id.fl_main);
                // A true result means the fragment's back handler used the key, so the screen
                // stays open.
                if (mainFragment.getBackHandler().handleKeyDown(keyCode)) {
                    return true;
                }
                Log.i("drawtag", "normal finish");
                finish();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }catch (Exception e){
            // Any failure here, such as fl_main holding no MainFragment, closes the screen instead
            // of crashing.
            e.printStackTrace();
            finish();
        }
        // Reached only after an exception, and still reports the key as handled.
        return true;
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
     * Changed only by the banner listener: raised on each failed load and reset to 0 when an ad is
     * received.
     */
    private int failCount = 0;
    private PreferenceStore launchCounter = null;
}
