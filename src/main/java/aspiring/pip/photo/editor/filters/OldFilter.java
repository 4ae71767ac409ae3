package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The old-photo effect of the editor's filter list.
 */
public class OldFilter implements FilterEffect {
}
