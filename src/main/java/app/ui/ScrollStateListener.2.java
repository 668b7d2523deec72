/*
 * Routes RecyclerView scroll events to one of eight screens, selected by kind. The owner holds
 * that screen's object and is cast by each helper, so owner and kind must match. State changes use
 * RecyclerView's states 0 idle, 1 dragging and 2 settling. Depending on kind, the helpers notify
 * feed listeners, switch photo layout spacing, hide emoji animations, trigger exposure checks,
 * pause or resume inbox animations, or pass the state to cell registries. Only kinds 3, 5 and 6
 * act on scroll offsets; kind 1 ignores them and the other kinds go to the base class.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.business.story.assem.SwitchToReportStoryNegativeFeedbackAssem;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3PhotoListScrollConfig;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.photo.CustomPageLimitLinearLayoutManager;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.photo.FriendV3PhotoAssem;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3EmojiAnimAssem;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3PageStateComponent;
import com.ss.android.ugc.aweme.inbox.assem.SwitchInboxToReportStoryNegativeFeedbackAssem;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public class ScrollStateListener extends ScrollListenerBase {
    public final int kind;
    public Object owner;

    public ScrollStateListener(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0: reports idle and dragging with the tab type resolved from the owner's scene id.
     * Settling is not reported, and neither is a scene id that resolves to no tab.
     */
    public static final void onStateChangedFeedTab(ScrollStateListener thisRef, RecyclerView recyclerView, int i) {
        if (i == 0 || i == 1) {
            HomeTabType fromTypeId = HomeTabTypes.fromTypeId(((SwitchToReportStoryNegativeFeedbackAssem) thisRef.owner).getSceneId());
            if (fromTypeId != null) {
                ((FeedEventListener) ((SwitchToReportStoryNegativeFeedbackAssem) thisRef.owner).feedListenerLazy.getValue()).onIndexChanged(fromTypeId, i);
            }
        }
    }

    /**
     * Kind 1: dragging or settling applies the scrolling spacing factor to the photo list's layout
     * manager, and idle applies the idle factor; both are read from the shared lazy config.
     * Nothing changes when the list is absent or its manager is not a
     * CustomPageLimitLinearLayoutManager.
     */
    public static final void onStateChangedPhotoList(ScrollStateListener thisRef, RecyclerView recyclerView, int i) {
        RecyclerView.LayoutManager m;
        CustomPageLimitLinearLayoutManager manager;
        if (i != 0) {
            if (i == 1 || i == 2) {
                FriendV3PhotoAssem friendV3PhotoAssem = (FriendV3PhotoAssem) thisRef.owner;
                RecyclerView recyclerView2 = friendV3PhotoAssem.photoList;
                if (recyclerView2 != null) {
                    m = recyclerView2.getLayoutManager();
                } else {
                    m = null;
                }
                manager = m instanceof CustomPageLimitLinearLayoutManager ? (CustomPageLimitLinearLayoutManager) m : null;
                if (manager != null) {
                    manager.pageWidthRatio = ((FriendsV3PhotoListScrollConfig) PhotoListScrollConfigHolder.configLazy.getValue()).scrollingExtraLayoutSpaceFactor;
                }
            }
        } else {
            RecyclerView recyclerView3 = ((FriendV3PhotoAssem) thisRef.owner).photoList;
            if (recyclerView3 != null) {
                m = recyclerView3.getLayoutManager();
            } else {
                m = null;
            }
            manager = m instanceof CustomPageLimitLinearLayoutManager ? (CustomPageLimitLinearLayoutManager) m : null;
            if (manager != null) {
                manager.pageWidthRatio = ((FriendsV3PhotoListScrollConfig) PhotoListScrollConfigHolder.configLazy.getValue()).idleExtraLayoutSpaceFactor;
            }
        }
    }

    /**
     * Kind 2: any state change, idle included, hides the emoji animation.
     */
    public static final void onStateChangedEmoji(ScrollStateListener thisRef, RecyclerView recyclerView, int i) {
        ((EmojiAnimController) ((FriendsV3EmojiAnimAssem) thisRef.owner).lazyEmojiAnim.getValue()).hide();
    }

    /**
     * Kind 3: idle triggers an exposure check, dragging increments the shared
     * FriendsFeedHelper.lastStatus counter, and settling does nothing else.
     */
    public static final void onStateChangedPageState(ScrollStateListener thisRef, RecyclerView recyclerView, int i) {
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("newState=").append(i));
        if (i != 0) {
            if (i == 1) {
                FriendsFeedHelper.lastStatus++;
            }
        } else {
            ((FriendsV3PageStateComponent) thisRef.owner).handleExposure(ExposeReason.VERTICAL_IDLE);
        }
    }

    /**
     * Kind 4: uses the owner's own list rather than the recyclerView argument. Dragging or
     * settling pauses the live animation of each attached child and then reports the state to the
     * live inbox service. Idle resumes animations for SCROLL_IDLE and also reports the state.
     */
    public static final void onStateChangedInboxList(ScrollStateListener thisRef, RecyclerView recyclerView, int i) {
        if (i != 0) {
            if (i == 1 || i == 2) {
                // Pause the animations of every attached cell while the list is moving.
                RecyclerView.LayoutManager layoutManager = ((PublishStartTarget) thisRef.owner).recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int childCount = layoutManager.getChildCount();
                    // Only children the layout manager currently holds are paused; with 5 attached
                    // children the loop visits indices 0 to 4.
                    for (int i2 = 0; i2 < childCount; i2++) {
                        View view = layoutManager.getChildAt(i2);
                        if (view != null) {
                            RecyclerView.ViewHolder viewHolder = ((PublishStartTarget) thisRef.owner).recyclerView.getChildViewHolder(view);
                            if (viewHolder != null) {
                                ((PublishStartTarget) thisRef.owner).getLiveService().realPauseAnimation(viewHolder);
                            }
                        }
                    }
                }
                ServiceManager.get().getService(ILiveOuterService.class).getLiveInboxService().updateInboxListScrollState(i);
            }
        } else {
            ((PublishStartTarget) thisRef.owner).resumeAnimations(AnimationType.SCROLL_IDLE);
            ServiceManager.get().getService(ILiveOuterService.class).getLiveInboxService().updateInboxListScrollState(i);
        }
    }

    /**
     * Kind 5: passes the state with false as the second argument; its scroll offsets go through
     * setScrollDy instead.
     */
    public static final void onStateChangedCellRegistry(ScrollStateListener thisRef, RecyclerView recyclerView, int i) {
        ((CellRegistry) thisRef.owner).setScrollState(i, false);
    }

    public static final void onStateChangedCellListRegistry(ScrollStateListener thisRef, RecyclerView recyclerView, int i) {
        CellListRegistry.applyScrollState((CellListRegistry) thisRef.owner, i);
    }

    /**
     * Kind 7: like kind 0, but it always reports the notification tab, again only for idle and
     * dragging.
     */
    public static final void onStateChangedInboxTab(ScrollStateListener thisRef, RecyclerView recyclerView, int i) {
        if (i == 0 || i == 1) {
            ((FeedEventListener) ((SwitchInboxToReportStoryNegativeFeedbackAssem) thisRef.owner).feedListenerLazy.getValue()).onIndexChanged(NotificationHomeTab.TAB, i);
        }
    }

    public static final void onScrolledNone(ScrollStateListener thisRef, RecyclerView recyclerView, int i, int i2) {
    }

    /**
     * Re-checks exposure on every scroll callback, whatever the direction or distance.
     */
    public static final void onScrolledPageState(ScrollStateListener thisRef, RecyclerView recyclerView, int i, int i2) {
        ((FriendsV3PageStateComponent) thisRef.owner).handleExposure(ExposeReason.VERTICAL_SCROLL);
    }

    /**
     * Only the last argument, the vertical delta in RecyclerView's onScrolled, is passed on; the
     * horizontal delta is dropped.
     */
    public static final void onScrolledCellRegistry(ScrollStateListener thisRef, RecyclerView recyclerView, int i, int i2) {
        ((CellRegistry) thisRef.owner).setScrollDy(i2);
    }

    public static final void onScrolledCellListRegistry(ScrollStateListener thisRef, RecyclerView recyclerView, int i, int i2) {
        ((CellListRegistry) thisRef.owner).setScrollDy(i2);
    }

    // kind selects which screen's scroll handling this listener performs.
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (kind) {
            case 0:
                onStateChangedFeedTab(this, recyclerView, i);
                break;
            case 1:
                onStateChangedPhotoList(this, recyclerView, i);
                break;
            case 2:
                onStateChangedEmoji(this, recyclerView, i);
                break;
            case 3:
                onStateChangedPageState(this, recyclerView, i);
                break;
            case 4:
                onStateChangedInboxList(this, recyclerView, i);
                break;
            case 5:
                onStateChangedCellRegistry(this, recyclerView, i);
                break;
            case 6:
                onStateChangedCellListRegistry(this, recyclerView, i);
                break;
            case 7:
                onStateChangedInboxTab(this, recyclerView, i);
                break;
            // Kinds above 7 fall through to the base class.
            default:
                super.onScrollStateChanged(recyclerView, i);
                break;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Kinds 0, 2, 4 and 7 have no offset handling and reach the base class here.
        switch (kind) {
            case 1:
                onScrolledNone(this, recyclerView, i, i2);
                break;
            case 3:
                onScrolledPageState(this, recyclerView, i, i2);
                break;
            case 5:
                onScrolledCellRegistry(this, recyclerView, i, i2);
                break;
            case 6:
                onScrolledCellListRegistry(this, recyclerView, i, i2);
                break;
            default:
                super.onScrolled(recyclerView, i, i2);
                break;
        }
    }
}
