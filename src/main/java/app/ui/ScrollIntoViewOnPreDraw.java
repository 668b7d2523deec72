/*
 * One-shot pre-draw hook that scrolls the nearest ObservableScrollView2 ancestor by the difference
 * between a text view's height and a stored offset. It acts only when that difference exceeds 100
 * pixels either way and the target's top lies above the ancestor's current scroll position.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.commentv2.title.TitlePanelDescAssem;

public final class ScrollIntoViewOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final View target;
    public final int offset;
    public final TitlePanelDescAssem assem;


    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver observer = this.target.getViewTreeObserver();
        // Removing itself before any early return means the hook runs on only the next draw.
        ViewUtils5.removeOnPreDrawListener(observer, this);
        int viewDiff = this.target.getHeight() - this.offset;
        if (Math.abs(viewDiff) <= 100) {
            // Differences of up to 100 pixels either way are ignored; every path returns true, so
            // drawing always proceeds.
            return true;
        }
        View viewResult = this.target;
        ViewParent viewresultParent = viewResult.getParent();
        // The walk stops at the first ObservableScrollView2 ancestor; if there is none, nothing
        // scrolls.
        while (viewresultParent != null) {
            if (!(viewresultParent instanceof ObservableScrollView2)) {
                viewresultParent = viewresultParent.getParent();
                continue;
            }
            View view = (View) viewresultParent;
            if (view != null) {
                View view2 = this.target;
                int viewParentDiff = 0;
                ViewParent viewparentResult;
                // Sum the top offsets from the target up to the scrolling ancestor.
                for (; view2 != view; view2 = (View) viewparentResult) {
                    viewParentDiff += view2.getTop();
                    viewparentResult = view2.getParent();
                    if (!(viewparentResult instanceof View)) {
                        break;
                    }
                }
                // Scrolls only when the target's top is above the scrolled position: tops of 50
                // and 300 sum to 350, a scrollY of 500 exceeds it, and a height of 400 with an
                // offset of 250 scrolls by 150.
                if (view.getScrollY() > viewParentDiff) {
                    view.scrollBy(0, viewDiff);
                }
                return true;
            }
            break;
        }
        return true;
    }

    public ScrollIntoViewOnPreDraw(TextLayoutView textLayoutView, int i, TitlePanelDescAssem titlePanelDescAssem) {
        this.target = textLayoutView;
        this.offset = i;
        this.assem = titlePanelDescAssem;
    }
}
