/*
 * Builds a card-style message dialog with an optional title, body, one or two buttons, and policy
 * and user-clause links. Calls must come in a fixed order. create() inflates the layout, hides
 * every part and makes the Dialog; the setters then fill views and raise the has flags; and show()
 * sets visibility from those flags before showing. A setter or setCancelable called before
 * create() dereferences fields that are still null. The flags are never cleared, so one instance
 * describes one dialog.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleto.drawboard.R;
import com.ixleto.drawboard.UserClauseActivity;

public class MessageDialogBuilder {

    private Context context;
    private Dialog dialog;
    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView contentView;
    private Button positiveButton;
    private Button negativeButton;
    private ImageView dividerLine;
    private Display display;
    private boolean hasTitle = false;
    private boolean hasContent = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    public MessageDialogBuilder(Context context) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
    }

    /**
     * Decides what appears from the four flags. With neither title nor content, a default title is
     * shown, and with no buttons, a default positive button that only dismisses is shown. Two
     * buttons get the left and right bottom backgrounds plus the divider line, while a single
     * button gets the single-button background.
     */
    private void updateVisibility() {
        if (!hasTitle && !hasContent) {
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasTitle) titleView.setVisibility(View.VISIBLE);
        if (hasContent) contentView.setVisibility(View.VISIBLE);
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.dialog_single_btn_bg_selector);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.dialog_right_btn_bottom_bg_selector);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.dialog_left_btn_bottom_bg_selector);
            dividerLine.setVisibility(View.VISIBLE);
        }
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.dialog_single_btn_bg_selector);
        }
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.dialog_single_btn_bg_selector);
        }
    }

    public MessageDialogBuilder create() {
        // Every part starts GONE so that only the parts asked for through the setters become
        // visible in updateVisibility.
        View view = LayoutInflater.from(context).inflate(R.layout.view_message_card, null);
        rootLayout = (LinearLayout) view.findViewById(R.id.lLayout_root);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        titleView.setVisibility(View.GONE);
        contentView = (TextView) view.findViewById(R.id.txt_msg);
        contentView.setVisibility(View.GONE);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        dividerLine = (ImageView) view.findViewById(R.id.img_line);
        dividerLine.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Width is 85% of the display width, e.g. 1080 px gives 918; the height wraps the content.
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        TextView policyView = (TextView) view.findViewById(R.id.txt_policy);
        policyView.setLinksClickable(true);
        // Both links go through AppHelper.isRapidClick, so a tap within 800 ms of the last tap it
        // accepted anywhere in the app is ignored.
        policyView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AppHelper.isRapidClick()) return;
                AppHelper.openPolicyOrPrivacy(context);
            }
        });
        TextView clauseView = (TextView) view.findViewById(R.id.txt_clause);
        clauseView.setLinksClickable(true);
        clauseView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AppHelper.isRapidClick()) return;
                Intent intent = new Intent(context, UserClauseActivity.class);
                context.startActivity(intent);
            }
        });
        return this;
    }

    public MessageDialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * An empty string is replaced by a fixed placeholder; null is not, since "".equals(null) is
     * false, and it reaches setText as is.
     */
    public MessageDialogBuilder setContent(String content) {
        hasContent = true;
        if ("".equals(content)) {
            contentView.setText("内容");
        } else {
            contentView.setText(content);
        }
        return this;
    }

    public MessageDialogBuilder setNegativeButton(String text,
            View.OnClickListener listener) {
        hasNegative = true;
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        // The caller's listener runs first and the dialog is dismissed after it. Because
        // hasNegative is now set, updateVisibility will not install its dismiss-only default.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public MessageDialogBuilder setPositiveButton(String text,
            View.OnClickListener listener) {
        hasPositive = true;
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        // Same wrapping as the negative button. Once hasPositive is set, the default dismiss-only
        // listener from updateVisibility is no longer installed.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public MessageDialogBuilder setTitle(String title) {
        hasTitle = true;
        if ("".equals(title)) {
            titleView.setText("标题");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    /**
     * updateVisibility runs here rather than in create so it sees every flag set in between; a
     * second show applies the same choices again.
     */
    public void show() {
        updateVisibility();
        dialog.show();
    }
}
