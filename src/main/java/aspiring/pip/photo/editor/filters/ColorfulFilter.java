package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The colourful effect of the editor's filter list.
 */
public class ColorfulFilter implements FilterEffect {
}
