/*
 * Drives the sticker chooser activity under Robolectric: the drawer list of five categories, the
 * grid each row shows, the result a sticker tap returns, the options menu and recreation. Each
 * test gets a new activity, since JUnit makes a new instance and the field initialiser builds and
 * sets up the controller. Helpers read the fragment in the frame container, its grid view and
 * whether the drawer list is open.
 */
package aspiring.pip.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import aspiring.pip.photo.editor.fragments.StickerCategoryFragment0;
import aspiring.pip.photo.editor.fragments.StickerCategoryFragment2;
import aspiring.pip.photo.editor.fragments.StickerCategoryFragment3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChooseStickerActivityTest {
    private final ActivityController<AspiringChooseStickerActivity> controller =
            Robolectric.buildActivity(AspiringChooseStickerActivity.class).setup();
    /**
     * Not final, because recreationKeepsTheCategoryShown replaces it with the recreated activity.
     */
    private AspiringChooseStickerActivity chooser = controller.get();

    private Fragment shown() {
        return chooser.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    private GridView grid() {
        // The fragment's root view is the grid itself, as StickerCategoryFragment0 returns it.
        return (GridView) shown().getView();
    }

    private boolean drawerOpen() {
        return ((DrawerLayout) chooser.findViewById(R.id.drawer_layout)).isDrawerOpen(chooser.findViewById(R.id.list));
    }

    /** Runs the drawer's slide to its end: a device's frames call computeScroll, Robolectric's don't. */
    private void settle() {
        // Fifty steps of 20 ms give the main looper one second of idle time in all.
        for (int frame = 0; frame < 50; frame++) {
            chooser.findViewById(R.id.drawer_layout).computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void opensOnTheFirstCategoryWithTheDrawerListingAllFive() {
        assertTrue(shown() instanceof StickerCategoryFragment0);
        // The first category's grid has 64 cells, and the drawer starts open.
        assertEquals(64, grid().getAdapter().getCount());
        assertTrue(drawerOpen());
        ListView list = (ListView) chooser.findViewById(R.id.list);
        String[] titles = chooser.getResources().getStringArray(R.array.nav_drawer_items);
        String[] prefixes = chooser.getResources().getStringArray(R.array.stickers_categories);
        int[] totals = chooser.getResources().getIntArray(R.array.num_of_stickers);
        int[] icons = {R.drawable.ic_cat_hat, R.drawable.ic_cat_glass, R.drawable.ic_cat_beard, R.drawable.ic_cat_love, R.drawable.ic_cat_fun};
        assertEquals(5, list.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            // Each row's counter shows that category's total from num_of_stickers.
            assertEquals(String.valueOf(totals[i]), ((TextView) row.findViewById(R.id.counter)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
            // Every sticker name from prefix1 to prefix plus the total must resolve; getIdentifier
            // returns 0 for a missing one, and the assertion message names it.
            for (int n = 1; n <= totals[i]; n++) {
                assertTrue(prefixes[i] + n, chooser.getResources().getIdentifier(prefixes[i] + n, "drawable", chooser.getPackageName()) != 0);
            }
        }
    }

    @Test
    public void aRowShowsItsCategoryGridAndTheDrawerSwapsTitles() throws InterruptedException {
        ListView list = (ListView) chooser.findViewById(R.id.list);
        list.performItemClick(null, 3, 3);
        // Runs the fragment swap now instead of waiting for the looper.
        chooser.getFragmentManager().executePendingTransactions();
        settle();
        assertTrue(shown() instanceof StickerCategoryFragment3);
        // Row 3 is the Love category, with 117 stickers.
        assertEquals(117, grid().getAdapter().getCount());
        assertFalse(drawerOpen());
        assertEquals("Love", chooser.getSupportActionBar().getTitle().toString());

        View cell = grid().getAdapter().getView(4, null, grid());
        // Cells are squares a quarter of the screen width wide.
        int side = chooser.getResources().getDisplayMetrics().widthPixels / 4;
        assertEquals(side, cell.getLayoutParams().width);
        assertEquals(side, cell.getLayoutParams().height);
        // Position 4 shows love5, the same shift by one as in the tap result.
        assertTrue(LoadedImages.shows((ImageView) cell.findViewById(R.id.img), "drawable://" + R.drawable.love5));

        ((DrawerLayout) chooser.findViewById(R.id.drawer_layout)).openDrawer(3);
        settle();
        // While the drawer is open the action bar shows the activity title; closing the drawer
        // brings the category title back.
        assertEquals(chooser.getTitle().toString(), chooser.getSupportActionBar().getTitle().toString());
        ((DrawerLayout) chooser.findViewById(R.id.drawer_layout)).closeDrawer(3);
        settle();
        assertEquals("Love", chooser.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void tappingAStickerReturnsItsDrawableId() {
        // Position 4 of the first category resolves hat5 and finishes the chooser with RESULT_OK.
        grid().performItemClick(null, 4, 4);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(R.drawable.hat5, shadowOf(chooser).getResultIntent()
                .getIntExtra(StickerCategoryFragment0.EXTRA_STICKER_ID, 0));
    }

    @Test
    public void menuTogglesTheDrawerHidesSettingsWhileOpenAndOpensPro() {
        Menu menu = new MenuBuilder(chooser);
        chooser.onCreateOptionsMenu(menu);
        chooser.onPrepareOptionsMenu(menu);
        // The drawer starts open, so settings start hidden.
        assertFalse(menu.findItem(R.id.action_settings).isVisible());
        // Home toggles the drawer: the first click closes it, the second opens it again.
        shadowOf(chooser).clickMenuItem(android.R.id.home);
        settle();
        assertFalse(drawerOpen());
        chooser.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.action_settings).isVisible());
        shadowOf(chooser).clickMenuItem(android.R.id.home);
        settle();
        assertTrue(drawerOpen());

        shadowOf(chooser).clickMenuItem(R.id.action_pro);
        // The pro item starts a view intent whose data is the pro link string.
        assertEquals("http://links.example/pro", shadowOf(chooser).getNextStartedActivity().getDataString());
    }

    @Test
    public void recreationKeepsTheCategoryShown() {
        ((ListView) chooser.findViewById(R.id.list)).performItemClick(null, 2, 2);
        // The recreated activity must still show category 2, with 20 stickers.
        chooser = controller.recreate().get();
        assertTrue(shown() instanceof StickerCategoryFragment2);
        assertEquals(20, grid().getAdapter().getCount());
    }
}
