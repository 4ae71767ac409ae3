package aspiring.pip.photo.editor.effects;

/**
 * A photo effect that the editor's filter list hands out, one per filter thumbnail.
 */
public interface FilterEffect {
}
