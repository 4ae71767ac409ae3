/*
 * A horizontal LinearLayout holding two text arrows that both click through onClick; after bind it
 * listens to the pager and re-runs updateArrows on every selection. bind must come before any tap,
 * because onClick reads viewPager.
 */
package aspiring.pip.photo.editor.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import aspiring.pip.photo.editor.R;

/**
 * Previous and next arrows under a ViewPager: a tap moves the pager one page, and an arrow with
 * no page beyond it is hidden.
 */
public class ViewPagerArrowIndicator extends LinearLayout
        implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private final TextView previousArrow;
    private final TextView nextArrow;
    private ViewPager viewPager;

    public ViewPagerArrowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Previous is added first so it sits on the left.
        previousArrow = addArrow(context, R.string.previous, Gravity.LEFT);
        nextArrow = addArrow(context, R.string.next, Gravity.RIGHT);
    }

    private TextView addArrow(Context context, int text, int gravity) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setGravity(gravity);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        arrow.setPadding(padding, padding, padding, padding);
        arrow.setOnClickListener(this);
        // Zero width with weight 1 gives each arrow half the row.
        addView(arrow, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return arrow;
    }

    public void bind(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        updateArrows();
    }

    @Override
    public void onClick(View arrow) {
        // The tapped view sets the direction: next adds 1 and previous subtracts 1, so from page 2
        // next goes to page 3.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + (arrow == nextArrow ? 1 : -1));
    }

    private void updateArrows() {
        int page = viewPager.getCurrentItem();
        int count = viewPager.getAdapter().getCount();
        // INVISIBLE rather than GONE keeps the hidden arrow's space, so the other arrow does not
        // move; with 1 page both are hidden, since 0 is neither above 0 nor below 0.
        previousArrow.setVisibility(page > 0 ? VISIBLE : INVISIBLE);
        nextArrow.setVisibility(page < count - 1 ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onPageSelected(int position) {
        updateArrows();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
