/*
 * Binds the shake switch to the shake flag in the "huaban" preferences, reading it once to set the
 * switch and writing it on every change.
 */
package com.ixleto.drawboard;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import app.util.PreferenceStore;

public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        final PreferenceStore prefs = new PreferenceStore(this, "huaban");
        Switch shakeSwitch = (Switch) findViewById(R.id.switch_shake);
        // Set before the listener is attached, so loading the stored state does not trigger a
        // write back.
        shakeSwitch.setChecked(prefs.isShakeSupported());
        shakeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written at once; nothing else on this screen keeps the value.
                prefs.setShakeSupported(isChecked);
            }
        });
    }
}
