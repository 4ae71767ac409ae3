package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The glow effect of the editor's filter list.
 */
public class GlowFilter implements FilterEffect {
}
