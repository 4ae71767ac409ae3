package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The fresh effect of the editor's filter list.
 */
public class FreshFilter implements FilterEffect {
}
