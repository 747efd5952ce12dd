/*
 * Sets a view's opacity, from 0 fully transparent to 1 fully opaque.
 */
package app.util;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewUtils {

    @SuppressLint("NewApi")
    public static void setViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
