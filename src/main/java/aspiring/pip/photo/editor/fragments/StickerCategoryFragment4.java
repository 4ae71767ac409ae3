package aspiring.pip.photo.editor.fragments;

/**
 * The chooser's sticker category at drawer position 4; it shows its grid as StickerCategoryFragment0 does.
 */
public class StickerCategoryFragment4 extends StickerCategoryFragment0 {
}
