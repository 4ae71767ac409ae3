package aspiring.pip.photo.editor.filters;

import aspiring.pip.photo.editor.effects.FilterEffect;

/**
 * The paper effect of the editor's filter list.
 */
public class PaperFilter implements FilterEffect {
}
