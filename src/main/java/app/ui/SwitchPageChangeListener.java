/*
 * Implements one page-change listener whose behaviour depends on kind. Each interface callback
 * switches on kind and forwards to a static handler suffixed $0 or $1, passing the listener itself
 * so the handler can reach owner. Kind 0 handlers treat owner as a feed live-card component: when
 * the pager's scroll state becomes 0, they drain a shared queue of deferred Runnables held in
 * PreloadDispatcherkt. Kind 1 handlers treat owner as an interest card cell and refresh that card
 * when a page is selected. Most handlers have empty bodies, and any kind other than 0 or 1 makes
 * every callback do nothing.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.component.preformance.FeedLiveCardAwarenessComponent;
import com.ss.android.ugc.aweme.feed.interest.card.InterestCardCellComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.AbstractCollection;
import java.util.LinkedList;

public class SwitchPageChangeListener implements PageChangeListener10 {
	/**
	 * Selects the handler set used by every callback, 0 or 1; it is final, so a listener's
	 * behaviour is fixed at construction.
	 */
	public final int kind;
	/**
	 * The object the handlers cast and act on; its required type follows from kind,
	 * FeedLiveCardAwarenessComponent for 0 and InterestCardCellComponent for 1, and a mismatch
	 * throws ClassCastException in the handlers that cast it.
	 */
	public Object owner;
	 public SwitchPageChangeListener(Object owner,int kind){
		 this.kind=kind;
		 this.owner=owner;
	 }
	  /**
	   * Scroll and scroll-end callbacks have no effect for either kind.
	   */
	  public static final void onPageScrolled$0(SwitchPageChangeListener listener, int position, float offset, int offsetPixels) {
    }

    public static final void onPageScrolled$1(SwitchPageChangeListener listener, int position, float offset, int offsetPixels) {
    }

     public static final void onPageScrolledEnd$0(SwitchPageChangeListener listener, int position, float offset, int offsetPixels) {
    }

    public static final void onPageScrolledEnd$1(SwitchPageChangeListener listener, int position, float offset, int offsetPixels) {
    }
     public static final void onPageUnSelected$0(SwitchPageChangeListener listener, PageInfo4 pageInfo) {
    }

    public static final void onPageUnSelected$1(SwitchPageChangeListener listener, PageInfo4 pageInfo) {
    }
    public static final void onBeforePageChange$0(SwitchPageChangeListener listener) {
    }

    public static final void onBeforePageChange$1(SwitchPageChangeListener listener) {
    }

    /**
     * Kind 0 ignores page selection in both overloads.
     */
    public static final void onPageSelected$0(SwitchPageChangeListener listener, int position) {
    }

    public static final void onPageSelected$0(SwitchPageChangeListener listener, int position, boolean selected) {
    }

    /**
     * Kind 1 launches a coroutine in the owner's lifecycle scope, carrying a DelayedCardRefresh
     * built with 500L and the owner. It then calls refreshCard directly, so the card is refreshed
     * at once rather than waiting for the launched work. Finally it registers this same listener
     * on the owner's avatarView, skipping that step when the view is null.
     */
    public static final void onPageSelected$1(SwitchPageChangeListener listener, int position) {
        CoroutineLauncher6.launch$default(LifecycleOwnerKt.getLifecycleScope(((InterestCardCellComponent)listener.owner)), null, null, new DelayedCardRefresh(500L, ((InterestCardCellComponent)listener.owner), null), 3);
        ((InterestCardCellComponent)listener.owner).refreshCard();
        IViewPagerComponentAbility viewPagerAbility = ((InterestCardCellComponent)listener.owner).avatarView;
        if(viewPagerAbility != null) {
            viewPagerAbility.setPageListener(listener);
        }
    }

    public static final void onPageSelected$1(SwitchPageChangeListener listener, int position, boolean selected) {
    }
    public static final void onScrollToItemStart$0(SwitchPageChangeListener listener, int position) {
    }

    public static final void onScrollToItemStart$0(SwitchPageChangeListener listener, int position, boolean smooth) {
    }

    public static final void onScrollToItemStart$1(SwitchPageChangeListener listener, int position) {
    }

    public static final void onScrollToItemStart$1(SwitchPageChangeListener listener, int position, boolean smooth) {
    }
	
	/**
	 * For kind 0, records the new scroll state in one of two static slots, chosen by the owner's
	 * panel context (feed or other). When that state is 0, it runs the matching queue's Runnables
	 * in first-in-first-out order until the queue is empty. A context that matches neither check
	 * changes nothing.
	 */
	public static final void onPageScrollStateChanged$0(SwitchPageChangeListener listener, int state) {
        DeferredValue2 pendingTasks;
        if(EnterFromResolver.isFeedContext(((FeedLiveCardAwarenessComponent)listener.owner).getPanelContext())) {
            // The state is stored before draining, so the stored value is already 0 while the
            // queued tasks run.
            PreloadDispatcherkt.scrollState = state;
            if(PreloadDispatcherkt.scrollState == 0) {
                // Once the pager is idle, run every task queued during scrolling.
                while(true) {
                    // The emptiness check is repeated on each pass, and each task is removed
                    // before it runs, so a task that throws propagates and leaves the tasks behind
                    // it queued.
                    pendingTasks = PreloadDispatcherkt.pendingTasks;
                    if(((AbstractCollection)pendingTasks.getValue()).isEmpty()) {
                        return;
                    }
                    ((Runnable)((LinkedList)pendingTasks.getValue()).removeFirst()).run();
                }
            }

            // Returning here keeps a feed context from also being tested as the other context.
            return;
        }

        // Uses the same pattern as the feed branch but with the follow state and queue; a nonzero
        // state only records the value and leaves the queued tasks waiting.
        if(EnterFromResolver.isOtherContext(((FeedLiveCardAwarenessComponent)listener.owner).getPanelContext())) {
            PreloadDispatcherkt.followScrollState = state;
            if(PreloadDispatcherkt.followScrollState == 0) {
                while(true) {
                    pendingTasks = PreloadDispatcherkt.followPending;
                    if(((AbstractCollection)pendingTasks.getValue()).isEmpty()) {
                        return;
                    }
                    ((Runnable)((LinkedList)pendingTasks.getValue()).removeFirst()).run();
                }
            }
        }
    }

    public static final void onPageScrollStateChanged$1(SwitchPageChangeListener listener, int state) {
    }
	
	  @Override
	  public final void onPageScrolled(int position, float offset, int offsetPixels){
		 // Every override switches the same way; an unknown kind matches no case, and the callback
		 // does nothing.
		 switch(kind){
			 case 0:
				 onPageScrolled$0(this,position,offset,offsetPixels);
				 break;
			 case 1:
				 onPageScrolled$1(this,position,offset,offsetPixels);
				 break;
		 }
		 return;
	 }
 
	  @Override
	  public final void onPageScrolledEnd(int position, float offset, int offsetPixels){
		 switch(kind){
			 case 0:
				 onPageScrolledEnd$0(this,position,offset,offsetPixels);
				 break;
			 case 1:
				 onPageScrolledEnd$1(this,position,offset,offsetPixels);
				 break;
		 }
		 return;
	 }
 
	 @Override
	 public final void  onPageUnSelected(PageInfo4 pageInfo){
		 switch(kind){
			 case 0:
				 onPageUnSelected$0(this,pageInfo);
				 break;
			 case 1:
				 onPageUnSelected$1(this,pageInfo);
				 break;
		 }
		 return;
	 }
 
	  @Override
	  public final void onBeforePageChange(){
		 switch(kind){
			 case 0:
				 onBeforePageChange$0(this);
				 break;
			 case 1:
				 onBeforePageChange$1(this);
				 break;
		 }
	 }
	 @Override
	 public final void onPageScrollStateChanged(int state){
		 // Only kind 0 does work here, by draining the deferred-task queues.
		 switch(kind){
			 case 0:
				 onPageScrollStateChanged$0(this,state);
				 break;
			 case 1:
				 onPageScrollStateChanged$1(this,state);
				 break;
		 }
			
	 }
		 
		 
		 
		 
		 
		 
		 
		 
		 
	   /**
	    * This overload routes to handlers that are empty for both kinds, so only the one-argument
	    * onPageSelected triggers the kind 1 card refresh.
	    */
	   @Override
	   public final void onPageSelected(int position, boolean selected){
		 switch(kind){
			 case 0:
				 onPageSelected$0(this,position,selected);
				 break;
			 case 1:
				 onPageSelected$1(this,position,selected);
				 break;
		 }
		 return;
	 }
	 
	   @Override
	   public final void onPageSelected(int position){
		 switch(kind){
			 case 0:
				 onPageSelected$0(this,position);
				 break;
			 case 1:
				 onPageSelected$1(this,position);
				 break;
		 }
		 return;
	 }
	 
	   /**
	    * Scroll-to-item callbacks are ignored by both kinds, in both overloads.
	    */
	   @Override
	   public final void onScrollToItemStart(int position){
		 switch(kind){
			 case 0:
				 onScrollToItemStart$0(this,position);
				 break;
			 case 1:
				 onScrollToItemStart$1(this,position);
				 break;
		 }
		 return;
	 }
	 
	   @Override
	   public final void onScrollToItemStart(int position, boolean smooth){
		 switch(kind){
			 case 0:
				 onScrollToItemStart$0(this,position,smooth);
				 break;
			 case 1:
				 onScrollToItemStart$1(this,position,smooth);
				 break;
		 }
		 return;
	 }

}
