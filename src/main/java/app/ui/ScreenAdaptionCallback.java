/*
 * Reacts to the start and end of a screen adaption for one ScreenAdaptionComponent, which
 * FeedPanelFactory wraps in this callback. At start it resumes the panel and releases the
 * component. At end it releases the panel ability, clears a cached pager size whose ratio no
 * longer fits, and queues follow-up work for event feeds or live cards. It then sizes the nav and
 * space views from FeatureFlags136, passes status bar height, pager height and screen size to ad
 * and layout code, and restores the current cell's video size. Most steps fetch getPanelAbility
 * again and skip quietly when it or a nested ability is null.
 */
package app.ui;

import Y.ARunnableS118S0100000_33;

import android.view.View;

import com.ss.android.ugc.aweme.ad.feed.IFeedAdService;
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.tablet.api.helper.feed.shrink.RotateLandscapeVideoShrinkAbility;
import com.ss.android.ugc.feed.platform.cell.RootCellComponent;
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility;
import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;
import com.ss.android.ugc.feed.platform.panel.adaption.ScreenAdaptionComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerAbility;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

public final class ScreenAdaptionCallback implements AdaptationCallback {
   /**
    * Component whose views, panel ability and flags every step reads and writes; it is fixed at
    * construction.
    */
   public final ScreenAdaptionComponent component;

   public ScreenAdaptionCallback(ScreenAdaptionComponent component) {
      this.component = component;
   }

   /**
    * Runs the end-of-adaption steps in a fixed order; a null ability or view skips only the step
    * that needs it.
    */
   @Override
   public final void onAdaptEnd() {
      // The panel ability is released first, before any check or sizing below.
      IFeedPanelPlatformAbility panelAbility = this.component.getPanelAbility();
      if (panelAbility != null) {
         panelAbility.release();
      }

      IFeedPanelPlatformAbility pagerOwner = this.component.getPanelAbility();
      IViewPagerAbility pagerAbility;
      View pagerView;
      if (pagerOwner != null && (pagerAbility = pagerOwner.getViewPagerComponentAbility()) != null) {
         pagerView = pagerAbility.getView();
      } else {
         pagerView = null;
      }

      // The pager view is kept only when the panel ability and its view pager ability both exist
      // and the view is a VerticalViewPager; otherwise it is null and the size check is skipped.
      if (!(pagerView instanceof VerticalViewPager)) {
         pagerView = null;
      }

      // Stays 0 unless a view pager ability reports a height below, and that value is what
      // AdInfoCache.setSpaces receives.
      int pagerHeight = 0;
      // Drop the cached size once the pager's aspect ratio no longer matches it.
      if (pagerView != null && pagerView.getWidth() != 0 && pagerView.getHeight() != 0 && AdClickHandler.cachedHeight != 0 && AdClickHandler.cachedWidth != 0 && pagerView.getWidth() / pagerView.getHeight() != AdClickHandler.cachedWidth / AdClickHandler.cachedHeight) {
         // The non-zero checks run before any division, so no division by zero is reached; the
         // pager ratio uses integer division, so 1080 wide by 2400 high gives 0.
         AdClickHandler.cachedWidth = 0;
         AdClickHandler.cachedHeight = 0;
         boolean newLayoutEnabled = FeatureFlags136.newLayoutEnabled;
         // Resetting the cached size also zeroes the adaption count in the shared flags.
         FeatureFlagsHolder.flags.adaptionCount = 0;
      }

      ScreenAdaptionComponent adaptionComponent = this.component;
      // Marks the component as paused before the feed checks below.
      adaptionComponent.onPauseFlag = true;
      FeedParam2 feedParam = adaptionComponent.getPanelContext().feedParam;
      // Live card types 1 and 2 count as live cards; a null feed param or null type counts as not
      // live.
      Integer liveCardType;
      boolean isLiveCard;
      if (feedParam != null && (liveCardType = feedParam.getLiveCardType()) != null
            && (liveCardType.intValue() == 1 || liveCardType.intValue() == 2)) {
         isLiveCard = true;
      } else {
         isLiveCard = false;
      }

      EventTypeChecker checker = EventTypes.checker;
      FeedParam2 eventFeedParam = this.component.getPanelContext().feedParam;
      String eventType = eventFeedParam != null ? eventFeedParam.getEventType() : null;
      checker.getClass();
      if (EventTypeChecker.isEventType(eventType) || isLiveCard) {
         // For event-type feeds or live cards, work for the component is handed to the pager with
         // zero delay instead of running here; a missing panel or pager ability drops it.
         IFeedPanelPlatformAbility postAbility = this.component.getPanelAbility();
         if (postAbility != null) {
            IViewPagerAbility postPager = postAbility.getViewPagerComponentAbility();
            if (postPager != null) {
               postPager.postDelayed(new ARunnableS118S0100000_33(this.component, 76), 0L);
            }
         }
      }

      IFeedPanelPlatformAbility pageAbility = this.component.getPanelAbility();
      // Page index 4, or a current item for which isSkipOpenScreen holds, collapses topNavView and
      // topSpaceView to 0; a null panel ability counts as not index 4.
      if (pageAbility == null || pageAbility.getPageIndex() != 4) {
         IFeedPanelPlatformAbility itemAbility = this.component.getPanelAbility();
         if (!TopViewHelper.isSkipOpenScreen(itemAbility != null ? itemAbility.getCurrentItem() : null)) {
            this.component.getClass();
            int topSpaceHeight = FeatureFlags136.topSpaceHeight;
            // A positive topSpaceHeight is applied to bottomNavView while topNavView gets -2; zero
            // or less sets topNavView to 0 and leaves bottomNavView as it is.
            if (topSpaceHeight > 0) {
               BaseListFragmentPanel.applyHeight(topSpaceHeight, this.component.bottomNavView);
               BaseListFragmentPanel.applyHeight(-2, this.component.topNavView);
            } else {
               BaseListFragmentPanel.applyHeight(0, this.component.topNavView);
            }

            this.component.getClass();
            // A positive bottomSpaceHeight sizes bottomSpaceView and sets topSpaceView to -2
            // unless the skip test holds; zero or less sets topSpaceView to 0.
            if (FeatureFlags136.bottomSpaceHeight > 0) {
               ScreenAdaptionComponent spaceComponent = this.component;
               spaceComponent.getClass();
               View bottomSpace;
               // Skip the resize when the bottom space already has the wanted height.
               if (!(Boolean) FeatureFlags69.enabled.getValue() || !spaceComponent.shouldAdapt()
                     || (bottomSpace = this.component.bottomSpaceView) == null
                     || FeatureFlags136.bottomSpaceHeight != bottomSpace.getHeight()) {
                  // With FeatureFlags69 on, shouldAdapt true and bottomSpaceHeight 120 against a
                  // view 120 high, this block is skipped and topSpaceView keeps its height; a view
                  // 100 high would be set to 120.
                  View bottomSpaceView = this.component.bottomSpaceView;
                  BaseListFragmentPanel.applyHeight(FeatureFlags136.bottomSpaceHeight, bottomSpaceView);
                  BaseListFragmentPanel.applyHeight(-2, this.component.topSpaceView);
               }
            } else {
               BaseListFragmentPanel.applyHeight(0, this.component.topSpaceView);
            }
         } else {
            BaseListFragmentPanel.applyHeight(0, this.component.topNavView);
            BaseListFragmentPanel.applyHeight(0, this.component.topSpaceView);
         }
      } else {
         BaseListFragmentPanel.applyHeight(0, this.component.topNavView);
         BaseListFragmentPanel.applyHeight(0, this.component.topSpaceView);
      }

      ((IFeedAdService)ServiceManager.get().getService(IFeedAdService.class)).notifyAdaptionFinished();
      AppContextHolder20.INSTANCE.getClass();
      // The status bar height comes from the app context and is sent with pagerHeight to
      // AdInfoCache, after the ad service has been told adaption finished.
      int statusBarHeight = ViewVisibility4.getStatusBarHeight(AppContextHolder20.getAppContext());
      IFeedPanelPlatformAbility heightAbility = this.component.getPanelAbility();
      if (heightAbility != null) {
         IViewPagerAbility heightPager = heightAbility.getViewPagerComponentAbility();
         if (heightPager != null) {
            pagerHeight = heightPager.getHeight();
         }
      }

      AdInfoCache.setSpaces(statusBarHeight, pagerHeight);
      IFeedPanelPlatformAbility layoutAbility = this.component.getPanelAbility();
      if (layoutAbility != null) {
         PanelLayout panelLayout = layoutAbility.getPanelLayout();
         if (panelLayout != null) {
            boolean layoutFlag = FeatureFlags136.newLayoutEnabled;
            FeatureFlags136 flags = FeatureFlagsHolder.flags;
            flags.getClass();
            // The panel layout takes the width and height held in the shared FeatureFlags136
            // instance, not the pager's size.
            panelLayout.setPanelSize(flags.screenSize.width, flags.screenSize.height);
         }
      }

      // The pager component comes from the component's lazy holder rather than the panel ability;
      // a null value or a missing page info, root cell or scope skips every video restore.
      IViewPagerComponentAbility pagerComponent = (IViewPagerComponentAbility)this.component.adaptionLazy.getValue();
      if (pagerComponent != null) {
         PageInfo4 pageInfo = pagerComponent.getPageInfo();
         if (pageInfo != null) {
            RootCellComponent rootCell = ViewCellHelper.getRootCell(pageInfo);
            if (rootCell != null) {
               ViewTreeNodeBase scope = AbilityRegistry.getScope(rootCell);
               if (scope != null) {
                  // Each of the three abilities is looked up in the root cell's scope with a null
                  // key, and each restores video size only when registered.
                  VideoShrinkAbility videoShrink = (VideoShrinkAbility)AbilityRegistry.getAbility(scope, VideoShrinkAbility.class, (String)null);
                  if (videoShrink != null) {
                     videoShrink.restoreVideoSize();
                  }

                  RotateLandscapeVideoShrinkAbility rotateShrink = (RotateLandscapeVideoShrinkAbility)AbilityRegistry.getAbility(scope, RotateLandscapeVideoShrinkAbility.class, (String)null);
                  if (rotateShrink != null) {
                     rotateShrink.restoreVideoSize();
                  }

                  InteractAreaSizeMobAbility interactArea = (InteractAreaSizeMobAbility)AbilityRegistry.getAbility(scope, InteractAreaSizeMobAbility.class, (String)null);
                  if (interactArea != null) {
                     interactArea.restoreVideoSize();
                  }
               }
            }
         }
      }

      // Finishes by resetting the long-press map and handing the fragment resolved from the
      // component to DeviceInfoProviderHolder.
      LongPressMapUtils.reset();
      DeviceInfoProviderHolder.setFragment(FragmentUtils2.resolveFragment(this.component));
   }

   @Override
   public final void onAdaptStart() {
      // The panel is resumed first and the component released after; a null panel ability skips
      // only the resume.
      IFeedPanelPlatformAbility panelAbility = this.component.getPanelAbility();
      if (panelAbility != null) {
         panelAbility.resumePanel();
      }

      this.component.release();
   }
}
