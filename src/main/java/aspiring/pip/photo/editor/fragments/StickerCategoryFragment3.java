package aspiring.pip.photo.editor.fragments;

/**
 * The chooser's sticker category at drawer position 3; it shows its grid as StickerCategoryFragment0 does.
 */
public class StickerCategoryFragment3 extends StickerCategoryFragment0 {
}
