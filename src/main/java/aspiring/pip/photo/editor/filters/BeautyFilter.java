package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The beauty effect of the editor's filter list.
 */
public class BeautyFilter implements FilterEffect {
}
