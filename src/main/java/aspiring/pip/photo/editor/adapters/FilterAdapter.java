/*
 * Supplies the thumbnails of a filter picker and maps a picked position to a configured filter
 * effect. The constructor fills filters once, in the same order as thumbnailIds after its first
 * entry. The two lists must therefore be edited together, because inserting a filter without its
 * drawable shifts every later pairing. getView only shows drawables and recycles cells through an
 * ImageHolder tag.
 */
package aspiring.pip.photo.editor.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import aspiring.pip.photo.editor.R;
import aspiring.pip.photo.editor.effects.FilterEffect;
import aspiring.pip.photo.editor.filters.BeautyFilter;
import aspiring.pip.photo.editor.filters.BlackWhiteFilter;
import aspiring.pip.photo.editor.filters.BokehFilter;
import aspiring.pip.photo.editor.filters.CartoonFilter;
import aspiring.pip.photo.editor.filters.ColorfulFilter;
import aspiring.pip.photo.editor.filters.CoolFilter;
import aspiring.pip.photo.editor.filters.GlowFilter;
import aspiring.pip.photo.editor.filters.FilterHelper;
import aspiring.pip.photo.editor.filters.CuteFilter;
import aspiring.pip.photo.editor.filters.TextureFilter;
import aspiring.pip.photo.editor.filters.DazzleFilter;
import aspiring.pip.photo.editor.filters.ElegantFilter;
import aspiring.pip.photo.editor.filters.FreshFilter;
import aspiring.pip.photo.editor.filters.FrozenFilter;
import aspiring.pip.photo.editor.filters.GraceFilter;
import aspiring.pip.photo.editor.filters.MirrorFilter;
import aspiring.pip.photo.editor.filters.OldFilter;
import aspiring.pip.photo.editor.filters.PaperFilter;
import aspiring.pip.photo.editor.filters.RomanticFilter;
import aspiring.pip.photo.editor.filters.RosyFilter;
import aspiring.pip.photo.editor.filters.FunnyFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one thumbnail per position; getItem returns the filter effect that the thumbnail names,
 * registered one index earlier in filters, and no effect for the first thumbnail (none).
 */
public class FilterAdapter extends BaseAdapter {
    /**
     * Must be an Activity, because getView casts it to one to get a layout inflater.
     */
    private Context context;
    /**
     * Each effect instance is created once here and handed out by getItem, so repeated picks of
     * one position return the same object.
     */
    private List<FilterEntry> filters = new ArrayList<FilterEntry>();

   

	/**
	 * getCount follows this array (21 entries). filters holds 20, one for each thumbnail after
	 * none.
	 */
	private static final int[] thumbnailIds = {
            R.drawable.none, R.drawable.rosy, R.drawable.cute, R.drawable.grace,
            R.drawable.old, R.drawable.paper, R.drawable.elegant, R.drawable.cool,
            R.drawable.fresh, R.drawable.mirror, R.drawable.dazzing, R.drawable.cutetexture,
            R.drawable.frozen, R.drawable.black_white, R.drawable.cartoon, R.drawable.beauty,
            R.drawable.colorful, R.drawable.glow, R.drawable.bokeh,
            R.drawable.romantic,R.drawable.funny
            
    };

    /**
     * Order matters: entry i must match thumbnailIds[i + 1]. For example, position 2 shows the
     * cute drawable, and getItem(2) returns filters.get(1), the CuteFilter.
     */
    public FilterAdapter(Context c) {
        context = c;
        filters.add(new FilterEntry(new RosyFilter(), "VelaRosy"));
        filters.add(new FilterEntry(new CuteFilter(), "cute"));
        filters.add(new FilterEntry(new GraceFilter(), "VelaGrace"));
        filters.add(new FilterEntry(new OldFilter(), "old"));
        filters.add(new FilterEntry(new PaperFilter(), "paper"));
        filters.add(new FilterEntry(new ElegantFilter(0xFF0000), "VelaElegant"));
        filters.add(new FilterEntry(new CoolFilter(5.0F, FilterHelper.createCoolSetting()), "cool"));
        filters.add(new FilterEntry(new FreshFilter(), "VelaFresh"));
        filters.add(new FilterEntry(new MirrorFilter(3), "VelaMirror"));
        filters.add(new FilterEntry(new DazzleFilter(10, 0.1f, 0.1f), "VelaDazzing"));
        filters.add(new FilterEntry(new TextureFilter(16, 100), "cuteTexture"));
        filters.add(new FilterEntry(new FrozenFilter(20.0F), "VelaFrozen"));
        filters.add(new FilterEntry(new BlackWhiteFilter(), "Black & white"));
        filters.add(new FilterEntry(new CartoonFilter(), "cartoon"));
        filters.add(new FilterEntry(new BeautyFilter(), "VelaBeauty"));
        filters.add(new FilterEntry(new ColorfulFilter(), "Colorfull"));
        filters.add(new FilterEntry(new GlowFilter(), "VelaVelaGlow"));
        filters.add(new FilterEntry(new BokehFilter(), "VelaBokeh"));
        filters.add(new FilterEntry(new RomanticFilter(), "VelaRomantic"));
        filters.add(new FilterEntry(new FunnyFilter(), "FunnyVela"));
    }

    public int getCount() {
        return thumbnailIds.length;
    }

    /**
     * Example: getItem(1) gives filters.get(0), the RosyFilter, and getItem(20) gives
     * filters.get(19), the FunnyFilter.
     */
    public Object getItem(int position) {
        // Position 0 (none) and positions past the end of filters return null instead of throwing.
        return position > 0 && position <= filters.size() ? filters.get(position - 1).effect : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder imageHolder = null;
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
    		// Passing parent with attachToRoot false applies the layout's XML size parameters
    		// without adding the view, because the adapter view adds it itself.
    		convertView = inflater.inflate(R.layout.item_gallery_image_layout, parent, false);
            imageHolder = new ImageHolder();
            imageHolder.imageView = (ImageView) convertView.findViewById(R.id.gallery_image_preview_item);
            // Storing the holder as the tag lets a recycled cell skip findViewById.
            convertView.setTag(imageHolder);
        } else {
        	// A recycled cell always carries an ImageHolder tag, since it was set in the other
        	// branch when the cell was first inflated.
        	imageHolder = (ImageHolder) convertView.getTag();
        }

        // Only the drawable changes per position; the cell's ImageView is reused as it is.
        imageHolder.imageView.setImageResource(thumbnailIds[position]);
        return convertView;
    }

    /**
     * Pairs an effect with its display name; getItem hands out only the effect.
     */
    private class FilterEntry {
        public FilterEffect effect;
        public String label;

        public FilterEntry(FilterEffect e, String l) {
            effect = e;
            label = l;
        }
    }
    
    /**
     * Caches a cell's single ImageView across recycles.
     */
    private class ImageHolder
    {		
    	private ImageView imageView;
    }
}
