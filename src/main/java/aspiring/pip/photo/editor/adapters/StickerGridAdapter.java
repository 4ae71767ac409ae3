/*
 * Fills a grid of square sticker cells whose images are drawable resources named by a prefix and a
 * running number. The constructor fixes the cell size, prefix and count. getView inflates a cell
 * once, sizes it and caches its ImageView in a holder. At bind time it then resolves the drawable
 * name to a resource id and hands it to the shared image loader.
 */
package aspiring.pip.photo.editor.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import aspiring.pip.photo.editor.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StickerGridAdapter extends BaseAdapter {

    /**
     * Both come from the screenWidth argument, so each cell is a square with that side in pixels.
     */
    int width, height;
    private String prefix;
    private int count;
    private Context activity;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    private class StickerHolder {
        ImageView iconView;
    }

    /**
     * The context must be an Activity, since it is cast to one here and again in getView. With
     * prefix st and count 3, the grid shows st1, st2 and st3.
     */
    public StickerGridAdapter(Context activity, int screenWidth, String prefix, int count) {
        this.activity = (Activity) activity;
        this.width = screenWidth;
        this.height = screenWidth;
        this.prefix = prefix;
        this.count = count;
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon)
                .showImageOnFail(R.drawable.icon)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    public int getCount() {
        return count;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        StickerHolder holder = null;
        View node = null;
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) activity).getLayoutInflater();
            node = inflater.inflate(R.layout.item_grid_stickers,
                    null);

            RelativeLayout layout = (RelativeLayout) node
                    .findViewById(R.id.sticker_row);
            // AbsListView.LayoutParams is used because this root goes straight into the grid, and
            // inflating with a null parent dropped the XML size.
            layout.setLayoutParams(new AbsListView.LayoutParams(width, height));

            holder = new StickerHolder();
            holder.iconView = (ImageView) node.findViewById(R.id.img);
            // FIT_XY stretches each sticker to fill the square cell, ignoring its aspect ratio.
            holder.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
            node.setTag(holder);
        } else {
            node = convertView;
            // A recycled cell keeps its size and scale type, so only the image is replaced below.
            holder = (StickerHolder) convertView.getTag();
        }

        // Sticker drawables are named by prefix followed by a 1-based index
        String stickerName = prefix + (position + 1);
        // getIdentifier looks the name up by reflection-style resource search at run time and
        // returns 0 when no drawable has that name. For example, position 4 asks for the prefix
        // followed by 5.
        String imageUri = "drawable://"
                + activity.getResources().getIdentifier(stickerName, "drawable",
                        activity.getPackageName());
        // The loader shows the app icon while loading and if this URI cannot be loaded.
        imageLoader.displayImage(imageUri, holder.iconView, displayOptions);
        return node;
    }
}
