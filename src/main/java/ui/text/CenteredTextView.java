/*
 * A TextView that takes its text colors from a color state list resource, uses 14 sp text and
 * centered gravity; only the single-Context constructor is declared.
 */
package ui.text;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ixleto.drawboard.R;

public class CenteredTextView extends TextView {

    public CenteredTextView(Context context) {
        super(context);
        applyStyle();
    }

    private void applyStyle() {
        setTextColor(getResources().getColorStateList(R.color.textview_color));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        setGravity(Gravity.CENTER);
    }
}
