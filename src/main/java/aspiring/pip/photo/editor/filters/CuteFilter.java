package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The cute effect of the editor's filter list.
 */
public class CuteFilter implements FilterEffect {
}
