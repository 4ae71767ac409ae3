/*
 * Supplies fixed icon drawables to a Gallery, building each cell as a plain ImageView sized for
 * the screen and loaded through the shared image loader. Sizes and padding are converted from dp
 * to pixels once in the constructor. getView picks the large or small size from the width the
 * caller passed in, then loads the drawable by its resource id, with memory and disk caching and
 * the app icon shown while loading or on failure.
 */
package aspiring.pip.photo.editor.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import aspiring.pip.photo.editor.R;
import aspiring.pip.photo.editor.utils.DensityUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class IconGalleryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Used when screenWidth is below 320; it is derived from the device's screen width rather than
     * being a fixed size.
     */
    private final int smallSize;
    private final int largeSize;
    private final int padding;
    private final int screenWidth;
    
    private final ImageLoader imageLoader;
	private final DisplayImageOptions displayOptions;
    
    /**
     * 56 drawables, f1_icon through f56_icon, in display order; getCount follows this array.
     */
    private final int[] thumbnailIds = {
            R.drawable.f1_icon,R.drawable.f2_icon,R.drawable.f3_icon,R.drawable.f4_icon,
            R.drawable.f5_icon,R.drawable.f6_icon,R.drawable.f7_icon,R.drawable.f8_icon,
            R.drawable.f9_icon,R.drawable.f10_icon,R.drawable.f11_icon,R.drawable.f12_icon,
            R.drawable.f13_icon,R.drawable.f14_icon,R.drawable.f15_icon,R.drawable.f16_icon,
            R.drawable.f17_icon,R.drawable.f18_icon,R.drawable.f19_icon,R.drawable.f20_icon,
            R.drawable.f21_icon,R.drawable.f22_icon,R.drawable.f23_icon,R.drawable.f24_icon,
            R.drawable.f25_icon,R.drawable.f26_icon,R.drawable.f27_icon,R.drawable.f28_icon,
            R.drawable.f29_icon,R.drawable.f30_icon,R.drawable.f31_icon,R.drawable.f32_icon,
            R.drawable.f33_icon,R.drawable.f34_icon,R.drawable.f35_icon,R.drawable.f36_icon,
            R.drawable.f37_icon,R.drawable.f38_icon,R.drawable.f39_icon,R.drawable.f40_icon,
            R.drawable.f41_icon,R.drawable.f42_icon,R.drawable.f43_icon,R.drawable.f44_icon,
            R.drawable.f45_icon,R.drawable.f46_icon,R.drawable.f47_icon,R.drawable.f48_icon,
            R.drawable.f49_icon,R.drawable.f50_icon,R.drawable.f51_icon,R.drawable.f52_icon,
            R.drawable.f53_icon,R.drawable.f54_icon,R.drawable.f55_icon,R.drawable.f56_icon,
    };

    /**
     * screenWidth is compared with 320 in getView to choose between the two icon sizes.
     */
    public IconGalleryAdapter(Context c, int screenWidth) {
        context = c;
        this.screenWidth = screenWidth;
        // 70 dp and 3 dp are converted to pixels for this device once, so getView reuses the
        // results instead of recomputing them.
        largeSize = DensityUtils.dpToPx(context, 70.0F);
        padding = DensityUtils.dpToPx(context, 3.0F);
        // One seventh of the value DensityUtils.getScreenWidth returns is passed to dpToPx as a dp
        // amount to give the small cell size.
        smallSize = DensityUtils.dpToPx(context, DensityUtils.getScreenWidth(context) / 7);
        imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon)
				.showImageOnFail(R.drawable.icon)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public int getCount() {
        return thumbnailIds.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes that any recycled view is one of the ImageViews this method creates.
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
        }
        // Layout parameters are set on every bind, new or recycled, so each cell follows the rule.
        // For example, a screenWidth of 480 takes largeSize and 240 takes smallSize.
        if (screenWidth >= 320) {
            view.setLayoutParams(new Gallery.LayoutParams(largeSize, largeSize));
        } else {
            view.setLayoutParams(new Gallery.LayoutParams(smallSize, smallSize));
        }
        // The bottom padding is zero, so the icons sit against the lower edge of the cell.
        view.setPadding(padding, padding, padding, 0);
        
		String imageUri = "drawable://" + thumbnailIds[position];
		imageLoader.displayImage(imageUri, view, displayOptions);
		
        return view;
    }
}
