package aspiring.pip.photo.editor.fragments;

/**
 * The chooser's sticker category at drawer position 2; it shows its grid as StickerCategoryFragment0 does.
 */
public class StickerCategoryFragment2 extends StickerCategoryFragment0 {
}
