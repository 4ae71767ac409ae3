package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The bokeh effect of the editor's filter list.
 */
public class BokehFilter implements FilterEffect {
}
