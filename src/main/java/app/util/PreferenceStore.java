/*
 * Wraps one private SharedPreferences file chosen by name and adds two static helpers that map a
 * URI to a MIME type and to either the same URI or a bundled raw resource. A single Editor is made
 * in the constructor and reused. Each setter puts one value and calls commit, which writes
 * synchronously before returning. Missing keys read as defaults: -1 for every counter and
 * install-date part except CpCount, which is 0, and false for every flag except btn1 and btn2,
 * which are true.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.ixleto.drawboard.R;

/**
 * Shared preferences store with typed accessors.
 */
@SuppressLint("NewApi")
public class PreferenceStore {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PreferenceStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Takes the extension from the URL text and looks it up in the platform MIME map; the result
     * is null when no type is known for it.
     */
    public static String getMimeType(String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        String mime = null;
        if (ext != null) {
            MimeTypeMap mtm = MimeTypeMap.getSingleton();
            mime = mtm.getMimeTypeFromExtension(ext);
        }
        return mime;
    }

    /**
     * Choices in order: an image or video type returns the URI unchanged, and an audio type gives
     * the raw music resource. Any other type gives the raw card resource, or vcard when the
     * subtype is x-vcard, and no type at all also gives card. For example, text/x-vcard splits
     * into text and x-vcard and gives the vcard resource.
     */
    public static Uri getResourceUri(Context context, Uri contentUri) {
        String mimeType = getMimeType(contentUri.toString());
        if (!TextUtils.isEmpty(mimeType)) {
            String type = mimeType.split("/")[0];
            String subType = mimeType.split("/")[1];
            if (type.endsWith("image") || type.endsWith("video")) {
                return contentUri;
            }
            if (type.endsWith("audio")) {
                String uriStr = new StringBuilder()
                        .append("android.resource://")
                        .append(context.getPackageName())
                        .append("/")
                        .append(R.raw.music)
                        .toString();
                return Uri.parse(uriStr);
            }
            int resId = R.raw.card;
            if ("x-vcard".equals(subType)) {
                resId = R.raw.vcard;
            }
            String uriStr = new StringBuilder()
                    .append("android.resource://")
                    .append(context.getPackageName())
                    .append("/")
                    .append(resId)
                    .toString();
            return Uri.parse(uriStr);
        }
        String uriStr = new StringBuilder()
                .append("android.resource://")
                .append(context.getPackageName())
                .append("/")
                .append(R.raw.card)
                .toString();
        return Uri.parse(uriStr);
    }

    public void setInstallMonth(int month) {
        editor.putInt("InstallMonth", month);
        editor.commit();
    }

    public void setInstallYear(int year) {
        editor.putInt("InstallYear", year);
        editor.commit();
    }

    public void setAgreePrivacy(boolean agree) {
        editor.putBoolean("isAgreePrivacy", agree);
        editor.commit();
    }

    public void setFileMoved(boolean moved) {
        editor.putBoolean("isalreadymovefile", moved);
        editor.commit();
    }

    public void setShakeSupported(boolean supported) {
        editor.putBoolean("issurpportshake", supported);
        editor.commit();
    }

    public void setListCount(int count) {
        editor.putInt("listcount", count);
        editor.commit();
    }

    public void setPermissionGranted(boolean granted) {
        editor.putBoolean("permission", granted);
        editor.commit();
    }

    public void setRSplashCount(int count) {
        editor.putInt("rsplashcount", count);
        editor.commit();
    }

    public boolean isShakeSupported() {
        return prefs.getBoolean("issurpportshake", false);
    }

    /**
     * btn1 and btn2 default to true, so both read as enabled until set otherwise.
     */
    public boolean isButton1Enabled() {
        return prefs.getBoolean("btn1", true);
    }

    public boolean isButton2Enabled() {
        return prefs.getBoolean("btn2", true);
    }

    public int getCount() {
        return prefs.getInt("count", -1);
    }

    /**
     * Unlike the other counters, this defaults to 0, so the first promo check in
     * AppHelper.shouldShowPromo sees an even count and shows.
     */
    public int getCpCount() {
        return prefs.getInt("CpCount", 0);
    }

    public int getDetailCount() {
        return prefs.getInt("detailcount", -1);
    }

    public int getGalleryCount() {
        return prefs.getInt("gallerycount", -1);
    }

    public int getInstallDay() {
        return prefs.getInt("InstallDay", -1);
    }

    public int getInstallMonth() {
        return prefs.getInt("InstallMonth", -1);
    }

    public int getInstallYear() {
        return prefs.getInt("InstallYear", -1);
    }

    public boolean isFileMoved() {
        return prefs.getBoolean("isalreadymovefile", false);
    }

    public int getListCount() {
        return prefs.getInt("listcount", -1);
    }

    public int getRSplashCount() {
        return prefs.getInt("rsplashcount", -1);
    }

    public boolean isPrivacyAgreed() {
        return prefs.getBoolean("isAgreePrivacy", false);
    }

    /**
     * True when any of year, month or day still has the -1 default, as before
     * AppHelper.saveInstallDate has stored all three.
     */
    public boolean isInstallDateMissing() {
        return -1 == getInstallYear()
                || -1 == getInstallMonth()
                || -1 == getInstallDay();
    }

    public void setButton1(boolean val) {
        editor.putBoolean("btn1", val);
        editor.commit();
    }

    public void setButton2(boolean val) {
        editor.putBoolean("btn2", val);
        editor.commit();
    }

    public void setColor(int val) {
        editor.putInt("color", val);
        editor.commit();
    }

    public void setCount(int val) {
        editor.putInt("count", val);
        editor.commit();
    }

    public void setCpCount(int val) {
        editor.putInt("CpCount", val);
        editor.commit();
    }

    public void setDenyTime(long val) {
        editor.putLong("denytime", val);
        editor.commit();
    }

    public void setDetailCount(int val) {
        editor.putInt("detailcount", val);
        editor.commit();
    }

    public void setGalleryCount(int val) {
        editor.putInt("gallerycount", val);
        editor.commit();
    }

    public void setInstallDay(int val) {
        editor.putInt("InstallDay", val);
        editor.commit();
    }
}
