/*
 * Routes scroll callbacks by dispatchId to static handlers that each cast the single target to the
 * component that id serves. Id 3 is the only id handled in both callbacks. When the sticker panel
 * comes to rest after a pending scroll-to-end, it nudges the selected item to 20 dp from the
 * trailing edge. During horizontal scrolling it hides or shows the sticker button, depending on
 * whether item 0 is fully visible. The other ids each handle one callback: marking a banner
 * scrolled, clearing a search field's focus, reporting show events, forwarding to a transcript
 * view model, and updating a scroll-to-bottom indicator.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.im.scrolltobottomindicator.ScrollToBottomIndicator;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.voice.IMVoiceTranscriptViewModel;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.assem.StickerPanelAssem;
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;
import com.ss.android.ugc.tiktok.addyours.ui.assem.AddYoursInviteFriendsAssem;

// 处理多个列表滚动时需要触发的各种UI和行为更新
public class StickerPanelScrollListener extends ScrollListenerBase {

    /**
     * Its type depends on dispatchId and every handler casts it, so it must match the id the
     * listener was built with.
     */
    public Object target;
    public final int dispatchId;

    public StickerPanelScrollListener(Object target, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
    }

    /**
     * Sets the banner's flag once a user drag begins; idle and settling changes leave it
     * unchanged.
     */
    public static final void markScrolledOnIdle(final StickerPanelScrollListener fgh, RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ((TypingRecommendStickerBanner) fgh.target).setHasScrolled(true);
        }
    }

    public static final void restoreStickerPanelScroll(final StickerPanelScrollListener fgh, RecyclerView recycler, int newState) {
        StickerPanelAssem stickerPanelAssem = (StickerPanelAssem) fgh.target;
        // Does nothing unless a scroll-to-end request is pending and the list has just come to
        // rest.
        if (!stickerPanelAssem.pendingScrollToEnd || newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // Clearing the flag first means the correction runs at most once per request, even when
        // the selected view turns out not to be laid out.
        stickerPanelAssem.pendingScrollToEnd = false;
        int index = ((StickerPanelUiState) stickerPanelAssem.getStickerPanelAssemVM2().getState()).selectedIndex;
        // Null when the selected index has no attached view, for example while it is off-screen;
        // then no correction is made.
        View viewByPosition = stickerPanelAssem.getLayoutManager().findViewByPosition(index);
        if (viewByPosition != null) {
            // In RTL the offset is left minus 20 dp, so the view's left edge ends 20 dp from the
            // list's left. Otherwise it is right minus width plus 20 dp, so its right edge ends 20
            // dp from the right. For example, width 1000, right 700 and 20 dp = 60 px give -240,
            // and the right edge moves to 940.
            int left = RtlUtils4.isRtl(viewByPosition.getContext()) ? viewByPosition.getLeft() - DimensionUtils2.roundToPx(DpConverter2.dpToPx((Number) 20)) : -((stickerPanelAssem.getRecyclerView().getWidth() - viewByPosition.getRight()) - DimensionUtils2.roundToPx(DpConverter2.dpToPx((Number) 20)));
            stickerPanelAssem.getRecyclerView().scrollBy(left, 0);
        }
    }

    /**
     * Runs on every state change, idle included, so any scroll drops the search field's focus.
     */
    public static final void clearEditTextFocusOnScroll(final StickerPanelScrollListener fgh, RecyclerView recyclerView, int newState) {
        AddYoursInviteFriendsAssem addYoursInviteFriendsAssem = (AddYoursInviteFriendsAssem) fgh.target;
        View editTextView = addYoursInviteFriendsAssem.getSearchBar().getEditTextView();
        editTextView.clearFocus();
        HostActivity activity = FragmentUtils2.getHostActivity(addYoursInviteFriendsAssem);
        // Focus is cleared regardless; the keyboard is hidden only when a host activity is found.
        if (activity != null) {
            ActivityHelper2.hideKeyboard(activity, editTextView);
        }
    }

    /**
     * Fires on every scroll delta in either direction; dx and dy are not inspected.
     */
    public static final void notifyScrollCallback(final StickerPanelScrollListener fgh, RecyclerView recyclerView, int dx, int dy) {
        ((StickerPanelView6) fgh.target).reportShowEvents();
    }

    /**
     * Resolves the lazy view model on each call and forwards the event without the deltas.
     */
    public static final void loadTranscriptOnScroll(final StickerPanelScrollListener fgh, RecyclerView recyclerView, int dx, int dy) {
        ((IMVoiceTranscriptViewModel) ((AssemVMLazy) fgh.target).getValue()).onTranscriptListScrolled();
    }

    public static final void updateStickerButtonOnScroll(final StickerPanelScrollListener fgh, RecyclerView recyclerView, int dx, int dy) {
        // Vertical-only deltas are ignored, since this panel is scrolled sideways with scrollBy(x,
        // 0).
        if (dx == 0) {
            return;
        }
        // With item 0 fully visible the button becomes invisible (4 is View.INVISIBLE's value) and
        // keeps its layout space. Otherwise it ends visible (0, View.VISIBLE).
        if (((StickerPanelAssem) fgh.target).getLayoutManager().findFirstCompletelyVisibleItemPosition() == 0) {
            ViewUtils5.setVisibility(4, (View) ((StickerPanelAssem) fgh.target).stickerButtonLazy.getValue());
            return;
        } else if (CommentServiceProvider.get().isCommentScene(((StickerPanelAssem) fgh.target).getPanelState().enterScene)) {
            // In the comment scene the button's bottom margin becomes 10 dp before it is shown.
            View view = (View) ((StickerPanelAssem) fgh.target).stickerButtonLazy.getValue();
            ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.bottomMargin = DimensionUtils2.roundToPx(DpConverter2.dpToPx((Number) 10));
            }
            View view2 = (View) ((StickerPanelAssem) fgh.target).stickerButtonLazy.getValue();
            if (view2 != null) {
                ViewUtils5.setLayoutParams(view2, marginLayoutParams);
            }
        }
        // Reached for any first position other than 0, whether or not the margin was adjusted.
        ViewUtils5.setVisibility(0, (View) ((StickerPanelAssem) fgh.target).stickerButtonLazy.getValue());
    }

    // Keeps the smallest first visible position seen and shows the indicator while the list is away from position 0.
    public static final void updateScrollToBottomIndicator(final StickerPanelScrollListener fgh, RecyclerView recyclerView, int dx, int dy) {
        // Nothing happens until the lazy holder supplies a layout manager.
        ChatLinearLayoutManager chatLinearLayoutManager = (ChatLinearLayoutManager) ((ScrollToBottomIndicator) fgh.target).lazyHolder.getValue();
        if (chatLinearLayoutManager != null) {
            // The indicator needs both a first position above 0 and shouldShowIndicator returning
            // true, so position 0 hides it.
            int firstVisiblePosition = chatLinearLayoutManager.findFirstVisiblePosition();
            // The tracker only ever lowers: a first position of 3 after a recorded minimum of 5
            // stores 3, while 7 leaves 5.
            if (firstVisiblePosition < ((Number) ((ScrollToBottomIndicator) fgh.target).minPositionTracker.minPosition.getValue()).intValue()) {
                ((ScrollToBottomIndicator) fgh.target).minPositionTracker.minPositionState.setValue(firstVisiblePosition);
            }
            ((ScrollToBottomIndicator) fgh.target).visibleState.setValue((firstVisiblePosition > 0) && ((ScrollToBottomIndicator) fgh.target).shouldShowIndicator.invoke().booleanValue());
        }
    }

    // overrides
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Ids 0, 2 and 5 have no state handler and fall to the base class here.
        switch (this.dispatchId) {
            case 1:
                markScrolledOnIdle((StickerPanelScrollListener) this, recyclerView, newState);
                return;
            case 3:
                restoreStickerPanelScroll((StickerPanelScrollListener) this, recyclerView, newState);
                return;
            case 4:
                clearEditTextFocusOnScroll((StickerPanelScrollListener) this, recyclerView, newState);
                return;
            default:
                super.onScrollStateChanged(recyclerView, newState);
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Ids 1 and 4 react only to state changes; id 3 shares its StickerPanelAssem target with
        // the state-change handler.
        switch (this.dispatchId) {
            case 0:
                notifyScrollCallback((StickerPanelScrollListener) this, recyclerView, dx, dy);
                return;
            case 2:
                loadTranscriptOnScroll((StickerPanelScrollListener) this, recyclerView, dx, dy);
                return;
            case 3:
                updateStickerButtonOnScroll((StickerPanelScrollListener) this, recyclerView, dx, dy);
                return;
            case 5:
                updateScrollToBottomIndicator((StickerPanelScrollListener) this, recyclerView, dx, dy);
                return;
            default:
                super.onScrolled(recyclerView, dx, dy);
                return;
        }
    }
}
