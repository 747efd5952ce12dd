/*
 * Reuses the privacy layout, filling its title, back button and two text lines with the
 * agreement's text instead of the policy's.
 */
package com.ixleto.drawboard;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import util.WindowStyle;

/** The user agreement, on the privacy policy's layout. */
public class UserClauseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, since window features cannot be requested once the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);
        // Colours the status bar to match the title bar through the shared WindowStyle helper.
        WindowStyle.apply(this, R.color.title_bar);
        ((TextView) findViewById(R.id.title)).setText("用户协议");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView lineView = (TextView) findViewById(R.id.line1);
        // Only the first line is bold; the second keeps the layout's typeface and uses leading
        // spaces and newlines to indent its paragraphs.
        lineView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        lineView.setText("欢迎使用" + getString(R.string.app_name));
        ((TextView) findViewById(R.id.line2)).setText(
                "        本应用为您提供画笔、橡皮、撤销、重做、清空、保存、分享和打开画作等绘画功能。"
                + "您的画作只保存在本机存储中，由您自行管理；分享时由您选择接收的应用。\n"
                + "        请勿使用本应用创作或传播违反法律法规、侵害他人合法权益的内容。"
                + "本应用含有第三方广告，广告内容由广告主负责。\n"
                + "        本应用如何收集和使用信息，请见《隐私政策》。您同意本协议后即可使用本应用；"
                + "不同意的，请停止使用。");
    }
}
