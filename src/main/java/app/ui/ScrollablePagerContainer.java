/*
 * Pager container that also implements MainViewPager and adds an abstract canScrollPages check
 * that each concrete subclass must supply.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public abstract class ScrollablePagerContainer extends BasePagerContainer implements MainViewPager {
    public ScrollablePagerContainer(Context context) {
        super(context);
    }

    public ScrollablePagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract boolean canScrollPages();
}
