/*
 * Draws a row of dots for a bound ViewPager and registers itself as that pager's page-change
 * listener, so each selection updates currentPage and triggers a redraw. Nothing is drawn until
 * setViewPager is called.
 */
package aspiring.pip.photo.editor.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager, centred in the view; the current page's dot is filled, the
 * others are outlined. Follows page changes.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        filledPaint.setStyle(Paint.Style.FILL);
        filledPaint.setColor(0xFF3F51B5);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(0xFF757575);
        // The outline stroke is one dp wide, in pixels.
        outlinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Reads the current item now, since no page-selected event arrives for the page already
        // shown.
        currentPage = pager.getCurrentItem();
        pager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        // The pager must already have an adapter; its count is read on every draw.
        int count = viewPager.getAdapter().getCount();
        float radius = 4 * getResources().getDisplayMetrics().density;
        float spacing = 4 * radius;
        // Dots are four radii apart and the row is centred. At density 2 the radius is 8 and the
        // spacing 32, so with 3 pages in a 400 px view x starts at (400 - 64) / 2 = 168, giving
        // dots at 168, 200 and 232.
        float x = (getWidth() - (count - 1) * spacing) / 2;
        float y = getHeight() / 2f;
        for (int page = 0; page < count; page++) {
            canvas.drawCircle(x + page * spacing, y, radius, page == currentPage ? filledPaint : outlinePaint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
