/*
 * Routes RecyclerView scroll callbacks to one of several owner objects, chosen by the integer
 * passed at construction. Kinds 0 and 1 react only to scroll state changes, and kinds 2 to 4 react
 * only to scroll offsets. Every other kind, and the unused callback of each handled kind, falls
 * back to the superclass. Each handler casts the shared owner field to the type it expects, so the
 * owner and kind must agree or the cast throws.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlafen.base.log.LynxLog;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.list.UIList;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$AutoPlayAbility;
import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchlist.viewmodel.SearchListPlayer;

import java.util.Map;

/**
 * Scroll listener shared by several owners; {@code kind} selects the owner type and the handler that runs.
 */
public class ScrollDispatcher extends ScrollListenerBase {
    /**
     * Fixed for the listener's lifetime; both callbacks switch on it.
     */
    public final int kind;
    /**
     * Public and not final, so the owner can be swapped after construction; each handler casts it
     * without an instanceof check.
     */
    public Object owner;

    /**
     * Neither argument is validated; a kind outside 0 to 4 makes this behave exactly like the
     * superclass.
     */
    public ScrollDispatcher(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.kind) {
            case 0:
                ListBounceHelper bounceHelper = (ListBounceHelper) this.owner;
                // These two steps run on every state change, before any bounce check, so
                // scrollState always holds the latest state even when no bounce follows. A state
                // of 0 is RecyclerView.SCROLL_STATE_IDLE.
                bounceHelper.listUI.recognizeGesturere();
                bounceHelper.scrollState = i;
                if (bounceHelper.config.bounceEnabled) {
                    // Once the list is idle, smooth-scroll to the item before the target holder.
                    if (bounceHelper.bounceScroller == null && i == 0 && bounceHelper.canBounce(recyclerView)) {
                        ListItemHolder targetHolder = bounceHelper.findTargetHolder(recyclerView);
                        ListSmoothScroller currentScroller = bounceHelper.bounceScroller;
                        if ((currentScroller == null || !currentScroller.active) && targetHolder != null) {
                            LynxBaseUI lynxBaseUI = targetHolder.component.ui;
                            if (lynxBaseUI != null) {
                                // bounceWidth is the divisor below; a value of zero returns early
                                // instead of dividing by zero.
                                int i2 = bounceHelper.config.bounceWidth;
                                if (i2 != 0) {
                                    int width = lynxBaseUI.getWidth();
                                    // The duration scales with the target's width relative to
                                    // bounceWidth, at 200 per full width. Width 300 with
                                    // bounceWidth 150 gives 400. Width 100 gives 133, because the
                                    // cast truncates 133.3. A zero or negative result aborts the
                                    // bounce.
                                    long j = (long) (((float) width) / ((float) i2) * (float) 200);
                                    if (j > 0) {
                                        RecyclerView.LayoutManager layoutManager = bounceHelper.listUI.mView.getLayoutManager();
                                        // With any layout manager that is not linear, the bounce
                                        // is skipped.
                                        if ((layoutManager instanceof LinearLayoutManager) && layoutManager != null) {
                                            ((SnapFinder) bounceHelper.config.snapFinder.getValue()).attachTo(null);
                                            // The event fires only when the width exceeds 88
                                            // percent of bounceWidth, for example above 132 when
                                            // bounceWidth is 150. Narrower targets still bounce
                                            // but report nothing.
                                            if (((float) width) > ((float) i2) * 0.88f) {
                                                ListEventReporter eventReporter = bounceHelper.config.eventReporter;
                                                if (eventReporter != null) {
                                                    ListEventReporter.send(eventReporter, "scrolltobounce", MapUtilsKt.emptyMap());
                                                }
                                            }
                                            Context context = bounceHelper.listUI.mView.getContext();
                                            SmoothBounceScroller smoothBounceScroller = new SmoothBounceScroller(width, i2, bounceHelper, targetHolder, context);
                                            // Once the field is set, the bounceScroller == null
                                            // check above fails on later idle events, so no second
                                            // bounce starts while it stays set.
                                            bounceHelper.bounceScroller = smoothBounceScroller;
                                            // A holder at adapter position 0 gives a target of -1.
                                            smoothBounceScroller.targetPosition = targetHolder.getAdapterPosition() - 1;
                                            layoutManager.startSmoothScroll(smoothBounceScroller);
                                            // Touch stays disabled after the scroll starts;
                                            // nothing in this method turns it back on.
                                            bounceHelper.setTouchEnabled(false);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Every link of the chain is null-checked before the adapter is used, and nothing
                // runs unless the new state is idle.
                if (recyclerView != null && ((UIListHolder) this.owner).list != null && ((UIListHolder) this.owner).list.LLILLIZIL != null && i == 0) {
                    // Rebind children that lost their component while the list was scrolling.
                    for (int i3 = 0; i3 < recyclerView.getChildCount(); i3++) {
                        View childAt = recyclerView.getChildAt(i3);
                        if (childAt instanceof ListComponentView) {
                            ListComponentView listComponentView = (ListComponentView) childAt;
                            // Children that still have a component are skipped, so on a fully
                            // bound list the loop only reads views.
                            if (listComponentView.getUIComponent() == null) {
                                LynxLog.i("UIList", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("the scroll state of recyclerView is idle, the component is null. position is :").append(listComponentView.position)));
                                ((UIListHolder) this.owner).list.LLILLIZIL.notifyItemChanged(listComponentView.position);
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                super.onScrollStateChanged(recyclerView, i);
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // No custom case reads the offsets i and i2; the handlers read only the RecyclerView and
        // the owner's state.
        switch (this.kind) {
            case 2:
                SearchListPlayer searchListPlayer = (SearchListPlayer) this.owner;
                // The map is keyed by item, so its keySet limits the search to attached holders,
                // and the same map then supplies the chosen item's ability.
                Map<Identifiable, SearchServiceCenter$AutoPlayAbility> buildAbilityMap = searchListPlayer.buildAbilityMap(searchListPlayer.getAttachedHolders());
                SearchListPlayer searchListPlayer2 = (SearchListPlayer) this.owner;
                LeadingItemFinder leadingItemFinder = searchListPlayer2.playConfig.leadingItemFinder;
                if (leadingItemFinder != null) {
                    // If there is no finder, or the finder returns null, the scroll triggers no
                    // play check.
                    Identifiable findLeadingItemByPosition = leadingItemFinder.findLeadingItemByPosition(recyclerView, searchListPlayer2.playAnchor, buildAbilityMap.keySet());
                    if (findLeadingItemByPosition != null) {
                        ((SearchListPlayer) this.owner).onCheckedPassed(findLeadingItemByPosition, buildAbilityMap.get(findLeadingItemByPosition), true);
                        return;
                    }
                }
                return;
            case 3:
                // A visibility of 0 is View.VISIBLE, so lists that are hidden or gone report
                // nothing.
                if (recyclerView != null && recyclerView.getVisibility() == 0) {
                    LinearLayoutManager layoutManager;
                    // getGlobalVisibleRect returns false when no part of the view is on screen.
                    // The layout manager is cast rather than tested, so a layout manager that is
                    // not linear throws ClassCastException here.
                    if (!recyclerView.getGlobalVisibleRect(new Rect()) || (layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager()) == null) {
                        return;
                    }
                    int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // A value of -1 is RecyclerView.NO_POSITION, returned when nothing is visible.
                    // The difference check also rejects a last index below the first, so only
                    // ranges such as 3 to 7 reach the owner.
                    if (findFirstVisibleItemPosition == -1 || findLastVisibleItemPosition - findFirstVisibleItemPosition < 0) {
                        return;
                    }
                    ((VisibleRangeListener) this.owner).onVisibleRangeChanged(findFirstVisibleItemPosition, findLastVisibleItemPosition);
                    return;
                }
                return;
            case 4:
                UIList uIList = (UIList) this.owner;
                ListItemAdapter adapter = uIList.LLILLIZIL;
                // Work runs only while pendingUpdate is set, so a burst of scroll events handles
                // each flagged update at most once.
                if (adapter != null && adapter.pendingUpdate) {
                    UIListHolder uIListHolder = uIList.LLLFZ;
                    if (uIListHolder != null) {
                        uIListHolder.handlePendingUpdate();
                    }
                    ((UIList) this.owner).LLILLIZIL.pendingUpdate = false;
                    return;
                }
                return;
            default:
                super.onScrolled(recyclerView, i, i2);
                return;
        }
    }
}
