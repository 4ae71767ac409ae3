package aspiring.pip.photo.editor.fragments;

/**
 * The chooser's sticker category at drawer position 1; it shows its grid as StickerCategoryFragment0 does.
 */
public class StickerCategoryFragment1 extends StickerCategoryFragment0 {
}
