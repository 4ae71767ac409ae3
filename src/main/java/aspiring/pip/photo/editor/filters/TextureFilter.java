/*
 * Holds a tile size and an alpha, both ints fixed at construction and kept in final fields.
 */
package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The texture effect of the editor's filter list, keeping the settings it is made with.
 */
public class TextureFilter implements FilterEffect {
    private final int tileSize;
    private final int alpha;

    public TextureFilter(int tileSize, int alpha) {
        this.tileSize = tileSize;
        this.alpha = alpha;
    }
}
