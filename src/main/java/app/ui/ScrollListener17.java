/*
 * Routes RecyclerView scroll callbacks to six host types chosen by kind: a message center nav bar,
 * message list paging, auto play, a thumbnail strip, an action bar and hybrid preload.
 * Scroll-state handling exists only for kinds 2, 3 and 5, and per-scroll handling only for kinds 0
 * to 4; every other combination uses ScrollListenerBase. For kinds 2 and 3, onScrolled accumulates
 * distance in host fields and the state callback reads it, so the two callbacks depend on each
 * other's updates.
 */
package app.ui;

import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MessageCenterAssem;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessagePowerAdapterProtocol;
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardPageHybridAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageAutoPlayAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

public class ScrollListener17 extends ScrollListenerBase {

    // Selects which host type this listener drives.
    public final int kind;
    public Object host;

    public ScrollListener17(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * State 0 is RecyclerView's idle state. The dy total built up in unusedPosition since the last
     * idle picks the direction: zero or positive plays 1, negative plays -1, so scrolls of +30 and
     * -10 sum to 20 and give 1. Resetting the total afterwards makes each gesture start from 0;
     * the raw state is also stored in unusedIndex.
     */
    public static final void onAutoPlayScrollStateChanged(
            ScrollListener17 self,
            RecyclerView recyclerView,
            int newState
    ) {
        ((BulletinPageAutoPlayAssem)self.host).unusedIndex = newState;

        if (newState == 0) {
            if (((BulletinPageAutoPlayAssem)self.host).unusedPosition >= 0) {
                ((BulletinPageAutoPlayAssem)self.host).playByDirection(1);
            } else {
                ((BulletinPageAutoPlayAssem)self.host).playByDirection(-1);
            }
            ((BulletinPageAutoPlayAssem)self.host).unusedPosition = 0;
        }
    }

    public static final void onThumbnailScrollStateChanged(
            ScrollListener17 self,
            RecyclerView recyclerView,
            int newState
    ) {
        // Progress is read before branching. State 0 (idle) passes it to onScrollStart, state 1
        // (dragging) calls onScrollEnd, and state 2 (settling) reaches no listener.
        float progress = ((ThumbnailStripView)self.host).getScrollProgress();

        if (newState != 0) {
            if (newState == 1) {
                ThumbnailScrollListener listener = ((ThumbnailStripView)self.host).thumbnailListener;

                if (listener != null) {
                    listener.onScrollEnd();
                }
            }
        } else {
            ThumbnailScrollListener listener = ((ThumbnailStripView)self.host).thumbnailListener;

            if (listener != null) {
                listener.onScrollStart(progress);
                return;
            }
        }
    }

    public static final void onHybridPreloadScrollStateChanged(
            ScrollListener17 self,
            RecyclerView recyclerView,
            int newState
    ) {
        List<BulletinEntry> items;

        BulletinBoardPageHybridAssem assem = (BulletinBoardPageHybridAssem)self.host;

        // Nothing happens until preload has started.
        if (!assem.preloadStarted) {
            return;
        }
        items =
                ((BulletinViewState)
                                ((BulletinBoardPageHybridAssem)self.host)
                                        .getListViewModel()
                                        .getState())
                        .listState
                        .items;

        // Dragging (1) or settling (2) removes a pending idle handler from the calling thread's
        // message queue and clears idleHandlerPending, so removal happens once per pending
        // handler. On idle (0), preload is scheduled again while preloadInitIndex is below the
        // item count; a null item list skips it.
        if (newState != 0) {
            if (newState == 1 || newState == 2) {
                IdlePreloadHandler handler =
                        ((BulletinBoardPageHybridAssem)self.host).preloadIdleHandler;

                if (handler != null && ((BulletinBoardPageHybridAssem)self.host).idleHandlerPending)
                {
                    ((BulletinBoardPageHybridAssem)self.host).idleHandlerPending = false;
                    BulletinUtils.logHybrid(
                            "BulletinBoardPageHybrid PreloadonScrollStateChanged removeIdleHandler");
                    Looper.myQueue().removeIdleHandler(handler);
                }
            }
        } else if (items != null
                && ((BulletinBoardPageHybridAssem)self.host).preloadInitIndex < items.size()) {
            ((BulletinBoardPageHybridAssem)self.host).schedulePreload("onScrollStateChanged");
        }
    }

    public static final void onMessageCenterScrolled(
            ScrollListener17 self,
            RecyclerView view,
            int dx,
            int dy
    ) {
        // The layout manager must be a LinearLayoutManager. From first visible position 1 on, the
        // og3 title is fully opaque and the nav bar shown; at position 0 the title is transparent
        // and the bar hidden. This runs on every scroll event, not only when the position crosses
        // 1.
        if (((LinearLayoutManager)view.getLayoutManager()).findFirstVisibleItemPosition() >= 1) {
            ViewUtils5.setViewAlpha(
                    (TuxTextView)
                            ((MessageCenterAssem)self.host)
                                    .getNavBar()
                                    .findViewById(R.id.og3),
                    1.0f);
            ((MessageCenterAssem)self.host).getNavBar().setNavVisible(true);
        } else {
            ViewUtils5.setViewAlpha(
                    (TuxTextView)
                            ((MessageCenterAssem)self.host)
                                    .getNavBar()
                                    .findViewById(R.id.og3),
                    0.0f);
            ((MessageCenterAssem)self.host).getNavBar().setNavVisible(false);
        }
    }

    public static final void onMessageListScrolled(
            ScrollListener17 self,
            RecyclerView view,
            int dx,
            int dy
    ) {
        // The threshold is itemCount minus at most 5: with 20 items, a last visible position of 15
        // or more starts the ability. With fewer than 5 items the threshold is 0, so any visible
        // item takes this branch and the top-of-list branch is never reached; with no items the
        // last position is RecyclerView.NO_POSITION (-1) and neither branch runs.
        if (((MessageListSubmitListAbilityImpl)self.host)
                        .getLayoutManager()
                        .findLastVisibleItemPosition()
                >= ((MessageListSubmitListAbilityImpl)self.host).getLayoutManager()
                        .getItemCount()
                        - Math.min(
                                5,
                                ((MessageListSubmitListAbilityImpl)self.host)
                                        .getLayoutManager()
                                        .getItemCount())) {

            ((MessageListAbility) ((MessageListSubmitListAbilityImpl)self.host).ability.getValue()).onStart();

            if (((MessageListSubmitListAbilityImpl)self.host)
                            .getLayoutManager()
                            .findLastVisibleItemPosition()
                    >= ((MessageListSubmitListAbilityImpl)self.host).getLayoutManager()
                                    .getItemCount()
                            - 1) {
                // Reached only when the final item (position itemCount - 1) is visible; every
                // adapter then clears its items.
                Iterator<IMessagePowerAdapterProtocol> iterator =
                        ((MessageListSubmitListAbilityImpl)self.host)
                                .powerAdapterHolder
                                .getAdapters()
                                .iterator();

                while (iterator.hasNext()) {
                    iterator.next().clearItems();
                }
            }
        } else if (((MessageListSubmitListAbilityImpl)self.host)
                        .getLayoutManager()
                        .findFirstVisibleItemPosition()
                == 0) {
            ((MessageListAbility) ((MessageListSubmitListAbilityImpl)self.host).ability.getValue()).onDestroy();
            // Reached when the list is not near its end and its first item is visible: onDestroy
            // runs on the ability, then every adapter refreshes all items.
            Iterator<IMessagePowerAdapterProtocol> iterator =
                    ((MessageListSubmitListAbilityImpl)self.host)
                            .powerAdapterHolder
                            .getAdapters()
                            .iterator();

            while (iterator.hasNext()) {
                iterator.next().refreshAll();
            }
        }
    }

    /**
     * Sums every vertical delta so the idle handling for kind 2 can read the net direction.
     */
    public static final void onAutoPlayScrolled(
            ScrollListener17 self,
            RecyclerView view,
            int dx,
            int dy
    ) {
        ((BulletinPageAutoPlayAssem)self.host).unusedPosition += dy;
    }

    /**
     * dx is summed, so progress follows horizontal scrolling; the listener receives
     * getScrollProgress after each offset update.
     */
    public static final void onThumbnailScrolled(
            ScrollListener17 self,
            RecyclerView view,
            int dx,
            int dy
    ) {
        ((ThumbnailStripView)self.host).scrollOffset += (float)dx;

        ThumbnailScrollListener listener = ((ThumbnailStripView)self.host).thumbnailListener;

        if (listener != null) {
            listener.onScrollProgress(((ThumbnailStripView)self.host).getScrollProgress());
        }
    }

    /**
     * Refreshes the bar on every scroll event, whatever the distance.
     */
    public static final void onActionBarScrolled(
            ScrollListener17 self,
            RecyclerView view,
            int dx,
            int dy
    ) {
        ((ActionBarSpec)self.host).refreshBar();
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            case 2:
                onAutoPlayScrollStateChanged(this, recyclerView, newState);
                return;
            case 3:
                onThumbnailScrollStateChanged(this, recyclerView, newState);
                return;
            case 5:
                onHybridPreloadScrollStateChanged(this, recyclerView, newState);
                return;
            default:
                super.onScrollStateChanged(recyclerView, newState);
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        // Kinds 0, 1 and 4 only react to movement; their state changes fall through to the base
        // class.
        switch (this.kind) {
            case 0:
                onMessageCenterScrolled(this, view, dx, dy);
                return;
            case 1:
                onMessageListScrolled(this, view, dx, dy);
                return;
            case 2:
                onAutoPlayScrolled(this, view, dx, dy);
                return;
            case 3:
                onThumbnailScrolled(this, view, dx, dy);
                return;
            case 4:
                onActionBarScrolled(this, view, dx, dy);
                return;
            default:
                super.onScrolled(view, dx, dy);
                return;
        }
    }
}
