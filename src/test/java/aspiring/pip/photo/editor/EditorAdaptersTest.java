/*
 * Checks three editor adapters under Robolectric, using one set-up activity and a ListView parent:
 * FilterAdapter's thumbnails and effect classes, FontListAdapter's typefaces and
 * IconGalleryAdapter's square icon sizes.
 */
package aspiring.pip.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import aspiring.pip.photo.editor.adapters.FilterAdapter;
import aspiring.pip.photo.editor.adapters.FontListAdapter;
import aspiring.pip.photo.editor.adapters.IconGalleryAdapter;
import aspiring.pip.photo.editor.filters.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class EditorAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ListView list = new ListView(activity);

    @Test
    public void filterThumbnailsYieldTheEffectTheyName() {
        // Expected thumbnail resource names in adapter order, split on spaces.
        String[] thumbnails = ("none rosy cute grace old paper elegant cool fresh mirror dazzing cutetexture frozen"
                + " black_white cartoon beauty colorful glow bokeh romantic funny").split(" ");
        // Expected effect class for each row; index 0 is the none thumbnail, which has no effect.
        Class<?>[] effects = {null, RosyFilter.class, CuteFilter.class, GraceFilter.class, OldFilter.class,
                PaperFilter.class, ElegantFilter.class, CoolFilter.class, FreshFilter.class, MirrorFilter.class,
                DazzleFilter.class, TextureFilter.class, FrozenFilter.class, BlackWhiteFilter.class,
                CartoonFilter.class, BeautyFilter.class, ColorfulFilter.class, GlowFilter.class, BokehFilter.class,
                RomanticFilter.class, FunnyFilter.class};
        FilterAdapter adapter = new FilterAdapter(activity);
        assertEquals(21, adapter.getCount());
        // Row 0 has no effect, so its item is null and the loop skips its class check.
        assertNull(adapter.getItem(0));
        for (int i = 0; i < 21; i++) {
            ImageView row = (ImageView) adapter.getView(i, null, list).findViewById(R.id.gallery_image_preview_item);
            int shown = shadowOf(row.getDrawable()).getCreatedFromResId();
            // The row's drawable is traced back to its resource id and compared by entry name.
            assertEquals(thumbnails[i], activity.getResources().getResourceEntryName(shown));
            if (i > 0) assertEquals(thumbnails[i], effects[i], adapter.getItem(i).getClass());
        }
    }

    @Test
    public void fontRowsSayHelloInTheirAssetTypeface() throws Exception {
        FontListAdapter adapter = new FontListAdapter(activity);
        assertEquals(16, adapter.getCount());
        // Asset names at the root, listed once for the membership checks.
        java.util.List<String> assets = java.util.Arrays.asList(activity.getAssets().list(""));
        for (int i = 0; i < 16; i++) {
            // Each row's TextView reads Hello, whatever its font.
            TextView row = (TextView) adapter.getView(i, null, list).findViewById(R.id.fontTextType);
            assertEquals("Hello", row.getText().toString());
            String font = shadowOf(row.getTypeface()).getFontDescription().getFamilyName();
            // The typeface's family name must equal a file name at the root of the assets folder.
            assertTrue(font, assets.contains(font));
        }
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void frameIconsLoadAsSquaresSizedByTheScreenWidth() throws InterruptedException {
        // With 320 as the second argument, the last of 56 icons is 105 px square, with 5 px
        // padding at top and left and none at the bottom.
        IconGalleryAdapter wide = new IconGalleryAdapter(activity, 320);
        assertEquals(56, wide.getCount());
        ImageView icon = (ImageView) wide.getView(55, null, list);
        assertEquals(105, icon.getLayoutParams().width);
        assertEquals(105, icon.getLayoutParams().height);
        assertEquals(5, icon.getPaddingTop());
        assertEquals(5, icon.getPaddingLeft());
        assertEquals(0, icon.getPaddingBottom());
        assertTrue(LoadedImages.shows(icon, "drawable://" + R.drawable.f56_icon));

        // With 319 the cell comes out at 102 px, worked from the screen width as the next comment
        // shows.
        View small = new IconGalleryAdapter(activity, 319).getView(0, null, list);
        // 480 px wide: 480 / 7 = 68, taken as dp at 1.5 px each.
        assertEquals(102, small.getLayoutParams().width);
        assertEquals(102, small.getLayoutParams().height);
    }
}
