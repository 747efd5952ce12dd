/*
 * Checks that getResourceUri returns an image or video file's own Uri, and otherwise a raw
 * resource of the app chosen by the file extension.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import com.ixleto.drawboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void galleryThumbnailIsTheFileForPicturesAndARawResourceOtherwise() {
        Context app = RuntimeEnvironment.getApplication();
        // The expected prefix of a raw resource Uri; the resource id is appended to it.
        String raw = "android.resource://com.ixleto.drawboard/";
        Uri png = Uri.parse("file:///sdcard/drawboards/1.png");
        assertEquals(png, PreferenceStore.getResourceUri(app, png));
        Uri video = Uri.parse("file:///sdcard/drawboards/1.mp4");
        assertEquals(video, PreferenceStore.getResourceUri(app, video));
        // Audio maps to the music resource, contact cards to vcard, and the two cases after this
        // show that a pdf and a name with no extension both fall back to the card resource.
        assertEquals(raw + R.raw.music, PreferenceStore.getResourceUri(app, Uri.parse("file:///a/1.mp3")).toString());
        assertEquals(raw + R.raw.vcard, PreferenceStore.getResourceUri(app, Uri.parse("file:///a/1.vcf")).toString());
        assertEquals(raw + R.raw.card, PreferenceStore.getResourceUri(app, Uri.parse("file:///a/1.pdf")).toString());
        assertEquals(raw + R.raw.card, PreferenceStore.getResourceUri(app, Uri.parse("file:///a/noextension")).toString());
    }
}
