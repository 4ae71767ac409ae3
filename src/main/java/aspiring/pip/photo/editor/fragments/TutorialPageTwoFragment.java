/*
 * Reuses the parent's view building and only swaps the drawable through imageResource.
 */
package aspiring.pip.photo.editor.fragments;

import aspiring.pip.photo.editor.R;

/**
 * Second page of the launcher's tutorial pager: shows img_2.
 */
public class TutorialPageTwoFragment extends TutorialPageOneFragment {

    @Override
    protected int imageResource() {
        return R.drawable.img_2;
    }
}
