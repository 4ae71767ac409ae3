/*
 * Holds a single float amount, fixed at construction and kept in a final field.
 */
package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The frozen effect of the editor's filter list, keeping the settings it is made with.
 */
public class FrozenFilter implements FilterEffect {
    private final float amount;

    public FrozenFilter(float amount) {
        this.amount = amount;
    }
}
