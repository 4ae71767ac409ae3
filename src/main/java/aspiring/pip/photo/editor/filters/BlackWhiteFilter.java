package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The black and white effect of the editor's filter list.
 */
public class BlackWhiteFilter implements FilterEffect {
}
