/*
 * Test helper that polls the image loader for up to 200 rounds of 25 ms, about five seconds, and
 * runs pending main-looper work each round so that the loader's display callbacks can reach the
 * view. It succeeds only when the view's bitmap is the same object as a memory-cache entry whose
 * key begins with the uri and an underscore. The underscore keeps one uri from matching another
 * that merely starts with it, and identity rules out placeholders. After the last round it gives
 * false rather than throwing.
 */
package aspiring.pip.photo.editor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;

/** Test helper: waits for the image loader, which decodes on its own threads. */
final class LoadedImages {
    private LoadedImages() {
    }

    /** True once the view shows the bitmap that the image loader holds for uri. */
    static boolean shows(ImageView view, String uri) throws InterruptedException {
        MemoryCache cache = ImageLoader.getInstance().getMemoryCache();
        for (int wait = 0; wait < 200; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String key : cache.keys()) {
                if (key.startsWith(uri + "_") && view.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) view.getDrawable()).getBitmap() == cache.get(key)) {
                    return true;
                }
            }
            Thread.sleep(25);
        }
        return false;
    }
}
