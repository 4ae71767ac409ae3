/*
 * Supplies a grid of image thumbnails from an array of file paths, loading each one asynchronously
 * through the shared Universal Image Loader instance with memory and disk caching. The constructor
 * prepares the inflater and display options once. getView then reuses recycled cells and turns
 * each path into a file URI for the loader.
 */
package aspiring.pip.photo.editor.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import aspiring.pip.photo.editor.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class FileImageAdapter extends BaseAdapter
{

    /**
     * Static, so every instance shares it and each new constructor call replaces it.
     */
    private static LayoutInflater inflater = null;

    /**
     * Holds the path that getView bound last, and the null-paths branch reads it.
     */
    private String currentPath = null;

    private String[] paths;

    private ImageLoader imageLoader;
    
    private DisplayImageOptions displayOptions;

    public FileImageAdapter(Activity activity, String[] paths)
    {
        // The array is kept by reference, and getCount reads its length; a null array (no SD card or
        // an empty folder) counts no rows.
        this.paths = paths;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        // RGB_565 uses two bytes per pixel instead of four, which halves the memory of cached
        // thumbnails; the app icon shows while loading and when a load fails.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon)
                .showImageOnFail(R.drawable.icon)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    public int getCount()
    {
        return paths == null ? 0 : paths.length;
    }

    public Object getItem(int position)
    {
        // Returns the position itself, not the path.
        return position;
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        View vi = convertView;
        if (vi == null)
            vi = inflater.inflate(R.layout.grid_pipcamera, null);
        ImageView image = (ImageView) vi.findViewById(R.id.image);
        if (paths != null)
        {
            BitmapFactory.decodeFile(paths[position]);
            currentPath = paths[position];
            imageLoader.displayImage(Uri.fromFile(new File(currentPath)).toString(), image,
                    displayOptions);
        }
        else
            imageLoader.displayImage(Uri.fromFile(new File(currentPath)).toString(), image,
                    displayOptions);

        return vi;
    }
}
