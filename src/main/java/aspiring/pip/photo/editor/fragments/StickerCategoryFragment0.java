/*
 * Builds a four-column GridView in code whose StickerGridAdapter gets the square cell width, the
 * category prefix and the count. A tap resolves the sticker's drawable by name and returns it as
 * the activity result.
 */
package aspiring.pip.photo.editor.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import aspiring.pip.photo.editor.adapters.StickerGridAdapter;
import aspiring.pip.photo.editor.utils.DensityUtils;

/**
 * Grid of one sticker category, named by the arguments "category" (the drawable prefix) and
 * "totalStickers". A tap hands the sticker's drawable id back to the caller and closes the
 * chooser.
 */
public class StickerCategoryFragment0 extends Fragment {
    public static final String EXTRA_STICKER_ID = "stickerId";
    private static final int COLUMNS = 4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Activity activity = getActivity();
        // Arguments must be set before the fragment shows, or getArguments yields null here.
        final String category = getArguments().getString("category");
        int totalStickers = getArguments().getInt("totalStickers");
        GridView grid = new GridView(activity);
        grid.setNumColumns(COLUMNS);
        // The cell side is the screen width split over the columns, so a 1080 px screen gives 270
        // px cells.
        grid.setAdapter(new StickerGridAdapter(activity, DensityUtils.getScreenWidth(activity) / COLUMNS,
                category, totalStickers));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // Positions count from 0 but drawable names from 1: prefix hat at position 4
                // resolves hat5, and getIdentifier gives 0 when no such drawable exists.
                data.putExtra(EXTRA_STICKER_ID, activity.getResources().getIdentifier(
                        category + (position + 1), "drawable", activity.getPackageName()));
                // The result is set before finish so that the caller receives it.
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        });
        return grid;
    }
}
