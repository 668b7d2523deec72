/*
 * Frame layout that hosts the search intermediate fragment. It sends exposure events for the rows
 * of that fragment's list and passes every touch event to an optional listener after normal
 * dispatch. The fragment and fragment manager fields are set from outside and read here. The
 * adapter type decides which holder type is reported and where its tracking map comes from.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchIntermediateFragment;

public final class SearchFrameLayout extends FrameLayout {
    public FragmentManager fragmentManager;
    public TouchEventListener8 dispatchListener;
    /**
     * Read by reportTrendingWordsExposure, and while it is null or not added no events are sent.
     */
    public LiveSearchIntermediateFragment fragment;

    public SearchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * With show false the rows are still walked but nothing is sent.
     */
    public final void reportTrendingWordsExposure(boolean show) {
        Fragment current = this.fragment;
        // isAdded() keeps a detached fragment's stale list from being reported.
        if (current != null && current.isAdded()) {
            LiveSearchIntermediateFragment f = fragment;
            if (f instanceof LiveSearchIntermediateFragment) {
                RecyclerView recyclerView = f.recyclerView;
                RecyclerView.Adapter<?> adapter;
                if (recyclerView != null) {
                    adapter = recyclerView.getAdapter();
                } else {
                    adapter = null;
                }

                // A TrendingWordsAdapter reports HistorySugViewHolder rows, a SearchSugAdapter
                // reports SearchSugViewHolder3 rows, and other adapters report nothing.
                if (adapter instanceof TrendingWordsAdapter) {
                    RecyclerView list = f.recyclerView;
                    if (list != null) {
                        RecyclerView.LayoutManager lm = list.getLayoutManager();
                        if (lm != null) {
                            int i = 0;

                            // Only views the layout manager currently has attached are walked.
                            // Example: 3 children, two history rows and one other row, send 2
                            // events.
                            for (int childCount = lm.getChildCount(); i < childCount; ++i) {
                                View v = lm.getChildAt(i);
                                if (v != null) {
                                    RecyclerView.ViewHolder holder = list.getChildViewHolder(v);
                                    // Rows of any other holder type are skipped.
                                    if (holder instanceof HistorySugViewHolder) {
                                        HistorySugViewHolder h = (HistorySugViewHolder) holder;
                                        if (show) {
                                            EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_trending_words_show");
                                            // Each event carries the params of one row, so one
                                            // event is sent per matching row.
                                            builder.putAllParams(h.buildReportParams());
                                            builder.send();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (adapter instanceof SearchSugAdapter) {
                    RecyclerView list = f.recyclerView;
                    if (list != null) {
                        RecyclerView.LayoutManager lm = list.getLayoutManager();
                        if (lm != null) {
                            int i = 0;

                            for (int childCount = lm.getChildCount(); i < childCount; ++i) {
                                View v = lm.getChildAt(i);
                                if (v != null) {
                                    RecyclerView.ViewHolder holder = list.getChildViewHolder(v);
                                    // Same walk as above, but with this holder type and its
                                    // getTrackingParams.
                                    if (holder instanceof SearchSugViewHolder3) {
                                        SearchSugViewHolder3 h = (SearchSugViewHolder3) holder;
                                        if (show) {
                                            EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_trending_words_show");
                                            builder.putAllParams(h.getTrackingParams());
                                            builder.send();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The listener sees each event whether or not a child consumed it.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Children handle the event first, and their result is returned unchanged.
        boolean ev = super.dispatchTouchEvent(event);
        TouchEventListener8 l = this.dispatchListener;
        if (l != null) {
            l.onTouchEvent(event);
        }

        return ev;
    }

    /**
     * Passing null stops the forwarding.
     */
    public final void setOnDispatchTouchEventListener(TouchEventListener8 listener) {
        this.dispatchListener = listener;
    }
}
