package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The cartoon effect of the editor's filter list.
 */
public class CartoonFilter implements FilterEffect {
}
