package util;

import android.app.Activity;
import android.view.WindowManager;

public class WindowStyle {

    /** Gives the window's status bar the colour of the given resource. */
    public static void apply(Activity activity, int colorRes) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
    }
}
