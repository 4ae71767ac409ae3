/*
 * Builds a bare ImageView in code showing whatever drawable imageResource returns, so a later page
 * only overrides that one method.
 */
package aspiring.pip.photo.editor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import aspiring.pip.photo.editor.R;

/**
 * First page of the launcher's tutorial pager: shows img_1.
 */
public class TutorialPageOneFragment extends Fragment {

    /**
     * Hook for subclasses; TutorialPageTwoFragment returns another drawable.
     */
    protected int imageResource() {
        return R.drawable.img_1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        image.setImageResource(imageResource());
        return image;
    }
}
