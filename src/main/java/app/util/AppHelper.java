/*
 * Static helpers shared across the app: screen size in pixels and dp, opening the policy or
 * privacy screen, a click throttle, a promo decision driven by date, hour and a stored counter,
 * and recording the install date. policyAccepted and lastClickTime are static fields held only in
 * memory, so they start at false and 0 in each new process. shouldShowPromo and saveInstallDate
 * work through a PreferenceStore the caller passes in.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.ixleto.drawboard.PolicyActivity;
import com.ixleto.drawboard.PrivacyActivity;

import java.util.Calendar;

public class AppHelper {

    public static boolean policyAccepted;
    private static long lastClickTime;

    /**
     * The dp value is pixels divided by density, truncated; for example, 1920 px at density 3.0
     * gives 640 dp.
     */
    public static int getScreenHeightDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        return (int) (metrics.heightPixels / density);
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        return (int) (metrics.widthPixels / density);
    }

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Divides the fixed 126 by density, giving 42 at density 3.0. getIconSize returns the same 126
     * unscaled and ignores its context.
     */
    public static int pxToDp126(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (126.0f / density);
    }

    public static int getIconSize(Context context) {
        return 126;
    }

    public static boolean isPolicyAccepted() {
        return policyAccepted;
    }

    /**
     * policyAccepted starts false, so this opens PrivacyActivity until setPolicyAccepted(true) has
     * been called.
     */
    public static void openPolicyOrPrivacy(Context context) {
        Intent intent;
        if (isPolicyAccepted()) {
            intent = new Intent(context, PolicyActivity.class);
        } else {
            intent = new Intent(context, PrivacyActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * Returns true for a click less than 800 ms after the last accepted one and leaves the
     * reference time unchanged. For example, after a click accepted at 1000, a click at 1500
     * returns true and one at 1900 returns false and is recorded. A zero or negative gap counts as
     * a new accepted click.
     */
    public static boolean isRapidClick() {
        long now = System.currentTimeMillis();
        long diff = now - lastClickTime;
        if (0 < diff && diff < 800) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * On a day in the fixed list, or between 00:00 and 03:59, the stored count is bumped, and the
     * promo shows when the count before the bump was even. For example, a stored 0 on a listed day
     * writes 1 and returns true. A stored 1 on a listed day at 02:00 writes 2 and fails the first
     * check; the hour check then writes 3 and returns true with 2. Months are zero-based Calendar
     * constants.
     */
    public static boolean shouldShowPromo(PreferenceStore store) {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int cpCount = store.getCpCount();

        if ((month == Calendar.JANUARY && day == 1)
                || (month == Calendar.FEBRUARY && day == 16)
                || (month == Calendar.FEBRUARY && day == 17)
                || (month == Calendar.MAY && day == 31)
                || (month == Calendar.JUNE && day == 1)
                || (month == Calendar.JUNE && day == 17)
                || (month == Calendar.JUNE && day == 18)
                || (month == Calendar.AUGUST && day == 8)
                || (month == Calendar.OCTOBER && day == 24)
                || (month == Calendar.OCTOBER && day == 31)
                || (month == Calendar.NOVEMBER && day == 1)
                || (month == Calendar.NOVEMBER && day == 10)
                || (month == Calendar.NOVEMBER && day == 11)
                || (month == Calendar.DECEMBER && day == 12)) {
            store.setCpCount(cpCount + 1);
            if (cpCount % 2 == 0) {
                return true;
            }
            cpCount++;
        }

        if (hour == 0 || hour == 1 || hour == 2 || hour == 3) {
            store.setCpCount(cpCount + 1);
            if (cpCount % 2 == 0) {
                return true;
            }
        }

        return false;
    }

    public static void log(String message) {}

    /**
     * The month is stored as Calendar's zero-based value, so January is 0, and each of the three
     * setters commits on its own.
     */
    public static void saveInstallDate(PreferenceStore store) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        store.setInstallYear(year);
        store.setInstallMonth(month);
        store.setInstallDay(day);
    }

    public static void setPolicyAccepted(boolean accepted) {
        policyAccepted = accepted;
    }
}
