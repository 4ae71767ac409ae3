package aspiring.pip.photo.editor.fragments;

/**
 * The chooser's sticker category at drawer position 5; it shows its grid as StickerCategoryFragment0 does.
 */
public class StickerCategoryFragment5 extends StickerCategoryFragment0 {
}
