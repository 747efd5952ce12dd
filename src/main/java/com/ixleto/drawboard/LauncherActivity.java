/*
 * Decides on each start whether the consent dialog is needed, using the flag kept in the "huaban"
 * preferences, and sends every path that ends in consent through openBoard. The network helper and
 * the ad SDK are set up only inside openBoard, so nothing of theirs starts before consent is
 * recorded.
 */
package com.ixleto.drawboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ads.AdSdkInitializer;
import app.util.AppHelper;
import app.util.MessageDialogBuilder;
import app.util.PreferenceStore;
import common.NetworkUtils;

/** The start: asks for consent until it is given, then opens the board. */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same "huaban" store that SettingsActivity and the tests use, so the consent flag
        // written here is the one read on the next launch.
        final PreferenceStore prefs = new PreferenceStore(this, "huaban");
        if (prefs.isPrivacyAgreed()) {
            openBoard();
            return;
        }
        // Not cancelable, so back or an outside tap cannot close it; the only ways out are the two
        // buttons.
        new MessageDialogBuilder(this).create()
                .setTitle("用户协议和隐私政策")
                .setContent("感谢使用" + getString(R.string.app_name) + "！请阅读并同意《用户协议》和《隐私政策》，"
                        + "它们说明了我们如何收集和使用您的信息。同意后即可开始绘画。")
                .setCancelable(false)
                .setPositiveButton("同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before openBoard, so a later launch takes the early path above
                        // and skips the dialog.
                        prefs.setAgreePrivacy(true);
                        openBoard();
                    }
                })
                .setNegativeButton("不同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    private void openBoard() {
        // Order matters: NetworkUtils.init must run before any isNetworkAvailable check, and the
        // board is started only after both helpers are ready; finish() removes the launcher from
        // the back stack.
        AppHelper.setPolicyAccepted(true);
        NetworkUtils.init(this);
        AdSdkInitializer.init(getApplicationContext());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
