/*
 * Runnable that shows a search fragment's suggestion page inside a TraceLogger begin/end pair
 * keyed by one fixed label. It stops early once the fragment is destroyed.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.middle.BaseDiscoverAndSearchFragmentNew;

public final class SearchTextChangeTask implements Runnable {

    public final BaseDiscoverAndSearchFragmentNew fragment;
    public final boolean forceShow;
    public final boolean modeAOnly;

    public SearchTextChangeTask(BaseDiscoverAndSearchFragmentNew fragment, boolean forceShow, boolean modeAOnly) {
        this.fragment = fragment;
        this.forceShow = forceShow;
        this.modeAOnly = modeAOnly;
    }

    @Override
    public void run() {
        BaseDiscoverAndSearchFragmentNew resultFragment = fragment;
        boolean forceShow = this.forceShow;
        boolean modeAOnly = this.modeAOnly;

        TraceLogger.begin("BaseDiscoverAndSearchFragmentNew@d3de.lambda$onTextChanged$10$1L");

        // Every exit path ends the trace, so each begin is matched by exactly one end.
        if (resultFragment.mStatusDestroyed) {
            TraceLogger.end("BaseDiscoverAndSearchFragmentNew@d3de.lambda$onTextChanged$10$1L");
            return;
        }

        // The page is shown when forceShow is set, when mode A is off, or when modeAOnly is set;
        // only mode A with both flags false skips it. Example: forceShow false, mode A on and
        // modeAOnly true still shows it.
        if (forceShow) {
            resultFragment.showSugPage(false);
        } else if (!SugModeGate.isModeA()) {
            resultFragment.showSugPage(false);
        } else if (modeAOnly) {
            resultFragment.showSugPage(false);
        } else {
            TraceLogger.end("BaseDiscoverAndSearchFragmentNew@d3de.lambda$onTextChanged$10$1L");
            return;
        }

        TraceLogger.end("BaseDiscoverAndSearchFragmentNew@d3de.lambda$onTextChanged$10$1L");
    }
}
