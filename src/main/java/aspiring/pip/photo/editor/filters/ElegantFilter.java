/*
 * Holds a single int colour, fixed at construction and kept in a final field.
 */
package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The elegant effect of the editor's filter list, keeping the settings it is made with.
 */
public class ElegantFilter implements FilterEffect {
    private final int colour;

    public ElegantFilter(int colour) {
        this.colour = colour;
    }
}
