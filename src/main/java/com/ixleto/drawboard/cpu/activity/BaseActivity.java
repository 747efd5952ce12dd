/*
 * Base screen that hides the title bar, sets the subclass's layout from getLayoutId, then calls
 * initViews; back finishes the screen and takes a View so it can serve as a click handler.
 */
package com.ixleto.drawboard.cpu.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

public abstract class BaseActivity extends FragmentActivity {

    /**返回**/
    public void back(View v) {
        finish();
    }

    protected abstract int getLayoutId();
    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        initViews();
    }
}
