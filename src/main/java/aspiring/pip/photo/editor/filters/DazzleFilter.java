/*
 * Holds a ray count and a centre point given as two floats, all fixed at construction and kept in
 * final fields.
 */
package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The dazzle effect of the editor's filter list, keeping the settings it is made with.
 */
public class DazzleFilter implements FilterEffect {
    private final int rays;
    private final float centreX;
    private final float centreY;

    public DazzleFilter(int rays, float centreX, float centreY) {
        this.rays = rays;
        this.centreX = centreX;
        this.centreY = centreY;
    }
}
