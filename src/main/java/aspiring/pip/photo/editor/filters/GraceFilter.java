package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The grace effect of the editor's filter list.
 */
public class GraceFilter implements FilterEffect {
}
