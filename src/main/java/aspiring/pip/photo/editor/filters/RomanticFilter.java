package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The romantic effect of the editor's filter list.
 */
public class RomanticFilter implements FilterEffect {
}
