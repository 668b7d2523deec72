/*
 * Dispatches RecyclerView scroll callbacks to one of several static handlers picked by dispatchId,
 * and each handler casts the shared target and state objects to the types its list needs. Id 0
 * hides the soft keyboard when a drag starts. On vertical scrolls it also tells an
 * EmbeddedGifPanel, through onEmpty, whether its grid shows item 0 fully. Id 1 uses both
 * callbacks: onScrolled sums horizontal deltas into an IntHolder, and state changes reset that sum
 * on drag, then relaunch the assem's coroutine and report a swipe direction at rest. Id 2
 * refreshes spans and item decorations once the list settles at the top.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.TypingStickerRecommendAssem;
import com.ss.android.ugc.aweme.emoji.common.sysemoji.WrapGridLayoutManager;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.videosticker.assem.VideoStickerContentListAssem$list$2$1$lm$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ScrollEventListener extends ScrollListenerBase {

    /**
     * Companion object for the id: the IntHolder running total for id 1, the layout-manager object
     * for id 2, and the EmbeddedGifPanel for id 0's scroll path.
     */
    public Object state;
    /**
     * The TypingStickerRecommendAssem for id 1 and the PowerList for ids 0 and 2; a mismatched
     * pair fails with ClassCastException on the first event.
     */
    public Object target;
    /**
     * Set once at construction; ids without a case fall through to ScrollListenerBase in both
     * callbacks.
     */
    public final int dispatchId;

    public ScrollEventListener(Object target, Object state, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
        this.state = state;
    }

    /**
     * Acts only when a touch drag begins, so settling and idle transitions leave the keyboard
     * alone.
     */
    public static final void hideKeyboardOnIdle(final ScrollEventListener fgh, RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            KeyboardUtils.hideKeyboard(recyclerView);
        }
    }

    public static final void handleTypingRecommendScroll(final ScrollEventListener fgh, RecyclerView recycler, int newState) {
        // 0 and 1 are RecyclerView's idle and dragging states; settling (2) is ignored, so the
        // total keeps growing through a fling until idle.
        if (newState != 0) {
            // A new drag cancels the pending job and restarts the total that
            // accumulateScrollOffset adds dx to.
            if (newState == 1) {
                ((TypingStickerRecommendAssem) fgh.target).cancelJob();
                ((IntHolder) fgh.state).element = 0;
            }
        } else {
            TypingStickerRecommendAssem typingStickerRecommendAssem = (TypingStickerRecommendAssem) fgh.target;
            // The old job is cancelled before the field is overwritten, so no running job loses
            // its only reference.
            typingStickerRecommendAssem.cancelJob();
            typingStickerRecommendAssem.job = CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(typingStickerRecommendAssem), null, null, new RestartAutoDismissCoroutine(typingStickerRecommendAssem, null), 3);
            final int element = ((IntHolder) fgh.state).element;
            // More than 10 px net counts as a swipe: a drag totalling dx 25 reports "right", -25
            // reports "left", and 8 reports nothing.
            if (element > 10) {
                ((TypingStickerRecommendAssem) fgh.target).reportSlideEvent("right");
            } else if (element < -10) {
                ((TypingStickerRecommendAssem) fgh.target).reportSlideEvent("left");
            }
        }
    }

    public static final void invalidateDecorationsOnTop(final ScrollEventListener fgh, RecyclerView recyclerView, int newState) {
        // canScrollVertically(-1) is false only when the list cannot move further up, so the
        // recompute happens just when it rests at the top.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !((PowerList) fgh.target).canScrollVertically(-1)) {
            ((VideoStickerContentListAssem$list$2$1$lm$1) fgh.state).invalidateSpans();
            ((PowerList) fgh.target).invalidateItemDecorations();
        }
    }

    public static final void notifyTopVisibility(final ScrollEventListener fgh, RecyclerView recyclerView, int dx, int dy) {
        // Purely horizontal movement cannot change which row is at the top.
        if (dy == 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = ((PowerList) fgh.target).getLayoutManager();
        // Only a WrapGridLayoutManager showing item 0 fully reports false; any other manager, or a
        // scrolled grid, falls through to report true.
        if (layoutManager instanceof WrapGridLayoutManager) {
            LinearLayoutManager wrapGridLayoutManager = (LinearLayoutManager) layoutManager;
            if (wrapGridLayoutManager != null && wrapGridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                Function1<Boolean, Unit> function1 = ((EmbeddedGifPanel) fgh.state).onEmpty;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                    return;
                }
                return;
            }
        }
        Function1<Boolean, Unit> function12 = ((EmbeddedGifPanel) fgh.state).onEmpty;
        if (function12 != null) {
            function12.invoke(Boolean.TRUE);
        }
    }

    /**
     * Adds only dx; for id 1 this builds the net horizontal drag that handleTypingRecommendScroll
     * reads when scrolling stops.
     */
    public static final void accumulateScrollOffset(final ScrollEventListener fgh, RecyclerView recyclerView, int dx, int dy) {
        ((IntHolder) fgh.state).element += dx;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.dispatchId) {
            case 0:
                hideKeyboardOnIdle((ScrollEventListener) this, recyclerView, newState);
                return;
            case 1:
                handleTypingRecommendScroll((ScrollEventListener) this, recyclerView, newState);
                return;
            case 2:
                invalidateDecorationsOnTop((ScrollEventListener) this, recyclerView, newState);
                return;
            default:
                super.onScrollStateChanged(recyclerView, newState);
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Id 2 handles only state changes, so its scroll deltas reach the base class.
        switch (this.dispatchId) {
            case 0:
                notifyTopVisibility((ScrollEventListener) this, recyclerView, dx, dy);
                return;
            case 1:
                accumulateScrollOffset((ScrollEventListener) this, recyclerView, dx, dy);
                return;
            default:
                super.onScrolled(recyclerView, dx, dy);
                return;
        }
    }
}
