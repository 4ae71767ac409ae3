package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The funny effect of the editor's filter list.
 */
public class FunnyFilter implements FilterEffect {
}
