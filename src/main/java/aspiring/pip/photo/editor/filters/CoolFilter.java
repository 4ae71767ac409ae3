/*
 * Holds a strength and a ColorMatrix, both fixed at construction; FilterHelper.createCoolSetting
 * builds a ColorMatrix of the type it takes.
 */
package aspiring.pip.photo.editor.filters;

import android.graphics.ColorMatrix;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The cool effect of the editor's filter list, keeping the settings it is made with.
 */
public class CoolFilter implements FilterEffect {
    private final float strength;
    private final ColorMatrix setting;

    public CoolFilter(float strength, ColorMatrix setting) {
        this.strength = strength;
        this.setting = setting;
    }
}
