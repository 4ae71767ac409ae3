/*
 * Checks under Robolectric that the application's onCreate initialises the ImageLoader singleton
 * and that the launcher activity's pager holds two tutorial pages.
 */
package aspiring.pip.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationInitsImageLoaderAndLauncherShowsTwoPageTutorial() {
        // The loader is a JVM-wide singleton: start from an uninitialised one.
        ImageLoader.getInstance().destroy();
        // Called directly so the test sees onCreate's effect on the loader destroyed just above.
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(ImageLoader.getInstance().isInited());
        AspiringLauncherActivity launcher =
                Robolectric.buildActivity(AspiringLauncherActivity.class).setup().get();
        ViewPager pager = (ViewPager) launcher.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // Both pages are attached as children, because the pager's default offscreen limit of one
        // keeps the first page's neighbour built.
        assertEquals(2, pager.getChildCount());
    }
}
