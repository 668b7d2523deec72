/*
 * Touch listener for a keyword view. On a press it records the time and asks the search service to
 * preload results for the keyword; on a release or cancel it reports the recorded time and whether
 * the touch ended outside the view. Nothing happens when the keyword is empty, and events are
 * never consumed, so the view's own handling still runs.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.entry.core.viewmodel.DetailFeedSearchHelper;
import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugWordResponse;

import java.util.Map;

public final class SearchKeywordTouchListener implements View.OnTouchListener {
    public final Aweme $aweme;
    public final String $keyword;
    /**
     * Shared mutable holder: a press writes its element, and a later release reads that value when
     * reporting.
     */
    public final ElapsedTime $startTime;
    public final View $touchView;
    public final Map<String, String> $queryParams;
    public final Map<String, Boolean> $reportParams;
    public final SearchSugWordResponse $response;

    public SearchKeywordTouchListener(String keyword, ElapsedTime startTime, View touchView, Map<String, String> queryParams,
            Map<String, Boolean> reportParams, SearchSugWordResponse response, Aweme aweme) {
        super();
        this.$keyword = keyword;
        this.$startTime = startTime;
        this.$touchView = touchView;
        this.$queryParams = queryParams;
        this.$reportParams = reportParams;
        this.$response = response;
        this.$aweme = aweme;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN.
        if (!TextUtils.isEmpty(this.$keyword) && motionEvent.getAction() == 0) {
            this.$startTime.element = System.currentTimeMillis();
            SearchServiceDelegate tracker = SearchServiceDelegate.INSTANCE;
            Context context = this.$touchView.getContext();
            tracker.preloadSearch(context, DetailFeedSearchHelper.buildSearchParam(this.$queryParams, this.$reportParams, this.$keyword, this.$response, this.$aweme));
        } else if (!TextUtils.isEmpty(this.$keyword)) {
            // Actions 3 and 1 are ACTION_CANCEL and ACTION_UP; moves and any other actions report
            // nothing.
            if (motionEvent != null && (motionEvent.getAction() == 3 || motionEvent.getAction() == 1)) {
                int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // The coordinates are relative to the view, so the accepted region runs from minus
                // the slop up to the width or height plus the slop. Example: with a slop of 24 px
                // and a width of 300 px, x is accepted from -24 up to but not including 324.
                float minCoordinate = -touchSlop;
                // Released or cancelled outside the view bounds widened by the touch slop
                if (x < minCoordinate || y < minCoordinate
                        || x >= view.getRight() - view.getLeft() + touchSlop
                        || y >= view.getBottom() - view.getTop() + touchSlop) {
                    // Outside the region the flag is true for both an up and a cancel.
                    SearchServiceDelegate.INSTANCE.reportTouchResult(this.$startTime.element, "default_search_keyword_outside", true);
                } else {
                    // Inside the region the flag is true only for a cancel, and an up reports
                    // false.
                    SearchServiceDelegate.INSTANCE.reportTouchResult(this.$startTime.element, "default_search_keyword_outside", motionEvent.getAction() == 3);
                }
            }
        }
        return false;
    }
}
