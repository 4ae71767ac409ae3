/*
 * Robolectric tests for AspiringPipCameraGallery. They check that it lists images from an
 * external-storage folder named after the app, shares a tapped image through a chooser, warns when
 * storage is not mounted, and closes from the toolbar's back arrow. The first test builds the
 * activity twice: once to create the folder and once after copying images into it, because the
 * grid is filled when the activity is set up.
 */
package aspiring.pip.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PipCameraGalleryTest {

    private static GridView grid(AspiringPipCameraGallery gallery) {
        return (GridView) gallery.findViewById(R.id.gridview);
    }

    @Test
    public void listsTheAppFolderAndSharesATappedImage() throws Exception {
        // Without this the storage state stays unmounted and the activity shows the toast checked
        // in the second test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AspiringPipCameraGallery first = Robolectric.buildActivity(AspiringPipCameraGallery.class).setup().get();
        File folder = new File(Environment.getExternalStorageDirectory(), first.getString(R.string.app_name));
        assertTrue(folder.isDirectory());
        // The first start creates the folder and finds nothing in it.
        assertEquals(0, grid(first).getAdapter().getCount());

        for (String name : new String[]{"one.png", "two.png"}) {
            // The app's own icon serves as the image content, copied under two names.
            Files.copy(new File("src/main/res/drawable/icon.png").toPath(), new File(folder, name).toPath());
        }
        AspiringPipCameraGallery gallery = Robolectric.buildActivity(AspiringPipCameraGallery.class).setup().get();
        GridView grid = grid(gallery);
        // The asserts assume the adapter lists files in the same order as listFiles, both for the
        // cells and for the tapped position.
        File[] files = folder.listFiles();
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < files.length; i++) {
            // A null convertView makes the adapter build a new cell, whose image loads
            // asynchronously; LoadedImages waits for it.
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            assertTrue(LoadedImages.shows(cell, Uri.fromFile(files[i]).toString()));
        }

        // Tapping position 1 shares files[1], sent as EXTRA_STREAM inside a chooser titled
        // "Choose".
        grid.performItemClick(null, 1, 1);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals("Choose", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(files[1]), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(gallery.getString(R.string.app_name)));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(gallery.getString(R.string.app_name) + " on Android"));
    }

    @Test
    public void withoutAnSdCardItWarnsAndShowsAnEmptyGrid() {
        // The storage state is never set to mounted here, so the activity takes its no-card path.
        AspiringPipCameraGallery gallery = Robolectric.buildActivity(AspiringPipCameraGallery.class).setup().get();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, grid(gallery).getAdapter().getCount());
    }

    @Test
    public void toolbarBackClosesAndTheBannerIsRequested() {
        AspiringPipCameraGallery gallery = Robolectric.buildActivity(AspiringPipCameraGallery.class).setup().get();
        assertTrue("the toolbar is the action bar, with its back arrow",
                ((Toolbar) gallery.findViewById(R.id.tool_bar)).getNavigationIcon() != null);
        // Only the first AdView call is checked: loadAd during setup.
        assertEquals("loadAd", ShadowLog.getLogsForTag("AdView").get(0).msg);
        // Home is the id the back arrow sends, and it must finish the activity.
        shadowOf(gallery).clickMenuItem(android.R.id.home);
        assertTrue(gallery.isFinishing());
    }
}
