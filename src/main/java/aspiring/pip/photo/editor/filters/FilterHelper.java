/*
 * Static factory for filter settings; the cool ColorMatrix is made fresh on each call.
 */
package aspiring.pip.photo.editor.filters;

import android.graphics.ColorMatrix;

/**
 * Settings that the editor's filters are made with.
 */
public final class FilterHelper {

    private FilterHelper() {
    }

    /**
     * A colour matrix that cools a picture: red is damped and blue raised.
     */
    public static ColorMatrix createCoolSetting() {
        ColorMatrix cool = new ColorMatrix();
        // Example: a pixel with red 200 and blue 200 comes out with red 170 and blue 230.
        cool.setScale(0.85f, 1.0f, 1.15f, 1.0f);
        return cool;
    }
}
