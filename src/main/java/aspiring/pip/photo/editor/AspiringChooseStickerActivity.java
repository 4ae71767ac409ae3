/*
 * Hosts a navigation drawer of sticker categories and swaps a category fragment into the frame
 * container when an entry is picked. onCreate loads parallel resource arrays (category names,
 * sticker counts, drawer titles, drawer icons), builds the drawer list, and wires an
 * ActionBarDrawerToggle. The toggle's open and close callbacks switch the action-bar title between
 * the activity's original title and the last selected category. selectItem is the single path for
 * a selection: both the click listener and the first creation call it, and it passes the category
 * name and sticker count at the chosen index to the new fragment as arguments. The drawer state
 * also decides which menu items show, through invalidateOptionsMenu and onPrepareOptionsMenu.
 */
package aspiring.pip.photo.editor;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import aspiring.pip.photo.editor.adapters.DrawerAdapter;
import aspiring.pip.photo.editor.fragments.StickerCategoryFragment0;
import aspiring.pip.photo.editor.fragments.StickerCategoryFragment1;
import aspiring.pip.photo.editor.fragments.StickerCategoryFragment2;
import aspiring.pip.photo.editor.fragments.StickerCategoryFragment3;
import aspiring.pip.photo.editor.fragments.StickerCategoryFragment4;
import aspiring.pip.photo.editor.fragments.StickerCategoryFragment5;
import aspiring.pip.photo.editor.customviews.DrawerItem;
import aspiring.pip.photo.editor.utils.LogUtil;

public class AspiringChooseStickerActivity extends AppCompatActivity {
    private DrawerLayout drawerLayout;
    private ListView listView;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Title the activity had at creation, shown on the action bar while the drawer is open.
     */
    private CharSequence originalTitle;
    /**
     * Title of the last selected category; setTitle updates it and onDrawerClosed puts it back on
     * the action bar.
     */
    private CharSequence currentTitle;
    private String[] navDrawerItems;
    private TypedArray navDrawerIcons;
    private ArrayList<DrawerItem> drawerItems;
    private DrawerAdapter drawerAdapter;
    /**
     * stickerCategories and stickerCounts are read at the same position in selectItem, so both
     * resource arrays must keep the same order.
     */
    private String[] stickerCategories;
    private int[] stickerCounts;
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_dailog);
        // Sets the animation pair for arriving on this screen; onPause sets the reverse pair.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        stickerCategories = this.getResources().getStringArray(R.array.stickers_categories);
        LogUtil.log("array length : " + stickerCategories.length);
        stickerCounts = this.getResources().getIntArray(R.array.num_of_stickers);
        currentTitle = originalTitle = getTitle();
        navDrawerItems = getResources().getStringArray(R.array.nav_drawer_items);
        navDrawerIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        listView = (ListView) findViewById(R.id.list);
        drawerItems = new ArrayList<DrawerItem>();
        // Each drawer entry pairs the title and icon at the same index, and the icon lookup falls
        // back to -1 when that slot holds no resource. The fourth argument is a fixed string for
        // each entry.
        drawerItems.add(new DrawerItem(navDrawerItems[0], navDrawerIcons.getResourceId(0, -1), true, "64"));
        drawerItems.add(new DrawerItem(navDrawerItems[1], navDrawerIcons.getResourceId(1, -1), true, "30"));
        drawerItems.add(new DrawerItem(navDrawerItems[2], navDrawerIcons.getResourceId(2, -1), true, "20"));
        drawerItems.add(new DrawerItem(navDrawerItems[3], navDrawerIcons.getResourceId(3, -1), true, "117"));
        drawerItems.add(new DrawerItem(navDrawerItems[4], navDrawerIcons.getResourceId(4, -1), true, "66"));
        // A recycled TypedArray can no longer be read, so this call must come after all five icon
        // lookups above.
        navDrawerIcons.recycle();
        listView.setOnItemClickListener(new DrawerItemClickListener());
        drawerAdapter = new DrawerAdapter(getApplicationContext(), drawerItems);
        listView.setAdapter(drawerAdapter);
        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.primary)));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // The two string ids are the accessibility descriptions for opening and closing the
        // drawer, and both use app_name here.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.drawable.ic_drawer,
                R.string.app_name,
                R.string.app_name) {

            @Override
            public void onDrawerClosed(View view) {
                actionBar.setTitle(currentTitle);
                invalidateOptionsMenu(); //creates call to onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                actionBar.setTitle(originalTitle);
                // Rebuilds the menu so that onPrepareOptionsMenu can hide action_settings while
                // the drawer is open.
                invalidateOptionsMenu();
            }
        };

        // Without this listener the toggle never hears about drawer slides, so neither the
        // indicator nor the title callbacks above would run.
        drawerLayout.setDrawerListener(drawerToggle);

        // Only a first creation selects category 0. After recreation the fragment manager restores
        // the fragment that was shown, and selecting here would replace it with the first
        // category.
        if (savedInstanceState == null) {
            selectItem(0);
        }

        // Runs after selectItem, which closes the drawer, so the screen still opens with the
        // category list showing.
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        // The toggle handles taps on the home icon first by opening or closing the drawer, and
        // isHandled stays true in that case.
        if (drawerToggle.onOptionsItemSelected(item)) {
        } else {
            int id = item.getItemId();
            // action_pro opens an external page through ACTION_VIEW; any other item gets the
            // default handling.
            if (id == R.id.action_pro) {
                try {
                    Intent goToPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("http://links.example/pro"));
                    startActivity(goToPlayStore);
                } catch (ActivityNotFoundException notFound) {
                    Intent viewinchrome = new Intent(Intent.ACTION_VIEW, Uri.parse("http://links.example/pro"));
                    startActivity(viewinchrome);
                }
            } else {
                isHandled = super.onOptionsItemSelected(item);
            }
        }
        return isHandled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu from the drawer callbacks, hiding action_settings
        // while the drawer is open and showing it again once it closes.
        @SuppressWarnings("deprecation") boolean drawerOpen = drawerLayout.isDrawerOpen(listView);
        menu.findItem(R.id.action_settings).setVisible(!drawerOpen);
        return super.onPrepareOptionsMenu(menu);
    }

    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // display view for selected nav drawer item
            selectItem(position);
        }
    }

    /**
     * Diaplaying fragment view for selected nav drawer list item
     */
    private void selectItem(int position) {
        // Stays null for any position outside 0 to 5, which leads to the error log below instead
        // of a fragment transaction.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new StickerCategoryFragment0();
                Bundle args = new Bundle();
                // The name and count come from the same index as the list position. For positions
                // 0 to 5 that index must exist in stickerCategories, stickerCounts and
                // navDrawerItems, or the lookup throws ArrayIndexOutOfBoundsException.
                args.putString("category", stickerCategories[position]);
                args.putInt("totalStickers", stickerCounts[position]);
                fragment.setArguments(args);
                break;
            case 1:
                fragment = new StickerCategoryFragment1();
                Bundle args1 = new Bundle();
                args1.putString("category", stickerCategories[position]);
                args1.putInt("totalStickers", stickerCounts[position]);
                fragment.setArguments(args1);
                break;
            case 2:
                fragment = new StickerCategoryFragment2();
                Bundle args2 = new Bundle();
                args2.putString("category", stickerCategories[position]);
                args2.putInt("totalStickers", stickerCounts[position]);
                fragment.setArguments(args2);
                break;
            case 3:
                fragment = new StickerCategoryFragment3();
                Bundle args3 = new Bundle();
                args3.putString("category", stickerCategories[position]);
                args3.putInt("totalStickers", stickerCounts[position]);
                fragment.setArguments(args3);
                break;

            case 4:
                fragment = new StickerCategoryFragment4();
                Bundle args4 = new Bundle();
                args4.putString("category", stickerCategories[position]);
                args4.putInt("totalStickers", stickerCounts[position]);
                fragment.setArguments(args4);
                break;
            case 5:
                fragment = new StickerCategoryFragment5();
                Bundle args5 = new Bundle();
                args5.putString("category", stickerCategories[position]);
                args5.putInt("totalStickers", stickerCounts[position]);
                fragment.setArguments(args5);
                break;

            default:
                break;
        }
        if (fragment != null) {
            // replace removes whatever fragment is in frame_container, so only one category shows
            // at a time. commit schedules the change rather than running it at once.
            getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();


            // Checks the picked row and scrolls to it, so the drawer marks the active category.
            listView.setItemChecked(position, true);
            listView.setSelection(position);
            // Goes through the overridden setTitle below, which records the title for
            // onDrawerClosed.
            setTitle(navDrawerItems[position]);
            // Closing the drawer fires onDrawerClosed, which puts the new category title on the
            // action bar.
            drawerLayout.closeDrawer(listView);
        } else {
            Log.e("MainActivity", "Error in creating fragment");
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Stored before it is shown, so the close callback can restore the category title after
        // the drawer has temporarily shown originalTitle.
        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Matches the toggle indicator to the drawer's open or closed state once onCreate has
        // finished and any saved state is restored.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggls
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reverse of the animation pair set in onCreate, applied as this screen leaves.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
