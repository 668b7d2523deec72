/*
 * Checks whether a page name appears in the page list of SurfaceViewPageGate's cached
 * SurfaceViewPage. An empty page, a missing config or a missing list all give false.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.experiment.SurfaceViewPage;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SurfaceViewPageMatcher extends LambdaBase implements Function0 {
    public final String page;

    public SurfaceViewPageMatcher(String str) {
        super(0);
        this.page = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean matched = false;
        if (!TextUtils.isEmpty(this.page)) {
            LazyValue lazyValue = SurfaceViewPageGate.pageEnabledLazy;
            SurfaceViewPage surfaceViewPage = (SurfaceViewPage) lazyValue.getValue();
            List<String> list;
            // A list with two or more pages is honoured only when
            // PlayConstants.isMultiPageEnabled() is true; with it off, [a, b] matches nothing. A
            // single-page list works either way.
            if (surfaceViewPage == null || (list = surfaceViewPage.pages) == null || list.size() <= 1 || PlayConstants.isMultiPageEnabled()) {
                SurfaceViewPage surfaceViewPage2 = (SurfaceViewPage) lazyValue.getValue();
                if (surfaceViewPage2 != null) {
                    List<String> list2 = surfaceViewPage2.pages;
                    if (list2 != null) {
                        matched = IterableUtils.contains(list2, this.page);
                    }
                }
            }
        }
        return matched;
    }
}
