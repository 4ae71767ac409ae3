package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The rosy effect of the editor's filter list.
 */
public class RosyFilter implements FilterEffect {
}
