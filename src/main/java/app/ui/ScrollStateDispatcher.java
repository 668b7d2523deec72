/*
 * Scroll listener shared by three panels, where the constructor's kind chooses both the behaviour
 * and the cast applied to target. Kind 0 refreshes item exposure on an InspirationPanelView on
 * every scroll and every state change. Kind 1 reports how many transition names were collected
 * once a TransitionPanelFragment's list goes idle. Kind 2 marks a CurveSpeedFragment as scrolled
 * on its first drag. Any other kind passes both callbacks to the base listener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.videospeed.curve.CurveSpeedFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.text.a0;

public class ScrollStateDispatcher extends ScrollListenerBase {
    public Object target;
    public final int kind;

    public ScrollStateDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
        super();
    }

    public static final void onScrollStateChanged0(ScrollStateDispatcher scrollStateDispatcher, RecyclerView recyclerView, int i) {
        // Runs for every new state, not only idle, before any layout checks.
        ToolsLog.info(InspirationLog.TAG, "onScrollStateChanged:newState=" + i);
        RecyclerView recyclerView2 = ((InspirationPanelView) scrollStateDispatcher.target).recyclerView;
        RecyclerView.LayoutManager layoutManager = null;
        if (recyclerView2 != null) {
            layoutManager = recyclerView2.getLayoutManager();
        }
        // LJJIIZ is called only when the list uses a StaggeredGridLayoutManager; a null view or
        // another layout manager skips it, but exposure still runs.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (staggeredGridLayoutManager != null) {
                staggeredGridLayoutManager.LJJIIZ();
            }
        }
        ((InspirationPanelView) scrollStateDispatcher.target).exposeVisibleItems();
    }

    public static final void onScrollStateChanged1(ScrollStateDispatcher scrollStateDispatcher, RecyclerView recyclerView, int i) {
        // Only the idle state reports, so one event is sent per scroll that comes to rest.
        if (i == 0) {
            TransitionPanelFragment transitionPanelFragment = (TransitionPanelFragment) scrollStateDispatcher.target;
            VideoPublishEditModel videoPublishEditModel = transitionPanelFragment.editModel;
            if (videoPublishEditModel != null) {
                // Duplicates are removed and names for which a0.LJJJ returns true are dropped
                // before counting; with names a, a and b and none dropped, scroll_cnt is 2.
                List names = CollectionUtils.distinct(CollectionUtils.toList(transitionPanelFragment.selectedNames));
                ArrayList arrayList = new ArrayList();
                for (Object obj : names) {
                    if (!a0.LJJJ((String) obj)) {
                        arrayList.add(obj);
                    }
                }
                int size = arrayList.size();
                EditorContext editorContext = transitionPanelFragment.getEditorContext();
                if (editorContext != null) {
                    Pair<Integer, Integer> pair = new Pair<>(-1, -1);
                    EventParams params = EventReporter.buildParams(-1L, videoPublishEditModel, editorContext, pair);
                    params.putString("music_id", videoPublishEditModel.getMusicId());
                    params.putString("enter_from", videoPublishEditModel.getEnterFrom());
                    params.putInt(1, "is_editor_pro");
                    params.putInt(size, "scroll_cnt");
                    EventTracker.trackEventAll("scroll_transition", params.params);
                }
                // Cleared whether or not an editor context was found, so each report counts only
                // names gathered since the last idle state that had an edit model.
                transitionPanelFragment.selectedNames.clear();
            }
        }
    }

    public static final void onScrollStateChanged2(ScrollStateDispatcher scrollStateDispatcher, RecyclerView recyclerView, int i) {
        // On the first drag the flag is set and the listener removes itself, so later scrolls no
        // longer reach it.
        if (i == 1) {
            ((CurveSpeedFragment) scrollStateDispatcher.target).hasScrolled = true;
            recyclerView.removeOnScrollListener(scrollStateDispatcher);
        }
    }

    public static final void onScrolled0(ScrollStateDispatcher scrollStateDispatcher, RecyclerView recyclerView, int i, int i2) {
        ((InspirationPanelView) scrollStateDispatcher.target).exposeVisibleItems();
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.kind) {
            case 0:
                onScrollStateChanged0(this, recyclerView, i);
                return;
            case 1:
                onScrollStateChanged1(this, recyclerView, i);
                return;
            case 2:
                onScrollStateChanged2(this, recyclerView, i);
                return;
            default:
                super.onScrollStateChanged(recyclerView, i);
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Only kind 0 handles scroll offsets; other kinds use the base behaviour.
        if (this.kind != 0) {
            super.onScrolled(recyclerView, i, i2);
        } else {
            onScrolled0(this, recyclerView, i, i2);
        }
    }
}
