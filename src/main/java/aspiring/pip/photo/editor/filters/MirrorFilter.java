/*
 * Holds a single int mode, fixed at construction and kept in a final field.
 */
package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The mirror effect of the editor's filter list, keeping the settings it is made with.
 */
public class MirrorFilter implements FilterEffect {
    private final int mode;

    public MirrorFilter(int mode) {
        this.mode = mode;
    }
}
