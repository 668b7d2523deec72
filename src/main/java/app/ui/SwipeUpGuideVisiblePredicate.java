/*
 * A predicate that ignores its argument and passes only while the swipe-up guide layout is
 * visible.
 */
package app.ui;

import com.ss.android.ugc.aweme.ug.guide.SwipeUpGuideStrengthenLayout;

public final class SwipeUpGuideVisiblePredicate<T> implements Predicate2<T> {
    public final SwipeUpGuideStrengthenLayout layout;

    public SwipeUpGuideVisiblePredicate(SwipeUpGuideStrengthenLayout swipeUpGuideStrengthenLayout) {
        this.layout = swipeUpGuideStrengthenLayout;
    }

    @Override
    public final boolean test(T it) {
        // 0 is View.VISIBLE, so INVISIBLE and GONE both fail the test.
        return this.layout.getVisibility() == 0;
    }
}
