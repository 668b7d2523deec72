/*
 * Adapts a skylight container manager to the touch gesture handler interface. It answers the
 * gesture code's questions about state and hit regions, and forwards its commands to the manager.
 * Every touch callback follows one pattern: it returns false for a null event, otherwise fills a
 * fresh Rect from a view's visible screen area or from a room controller bound, then asks the
 * manager whether the event lies inside that Rect. The commands move the panel group, animate to
 * an open or closed state, clear pending handler work, or turn outline clipping back on.
 */
package app.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting;
import com.bytedance.android.livesdk.livesetting.feed.LiveInflowSkylightExptTypeSetting;
import com.bytedance.android.livesdk.livesetting.feed.TopLivePullDownExpandThresholdSetting;
import com.bytedance.android.livesdk.livesetting.feed.TopLivePullDownOptimizeSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveTopTabSwitch;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager;

public final class SkylightStateDelegate implements TouchGestureHandler {
   public final SkylightContainerManager manager;

   public SkylightStateDelegate(SkylightContainerManager manager) {
      this.manager = manager;
   }

   @Override
   public boolean canScrollUp() {
      // Scrolling up is allowed only while a room controller exists and reports that it is
      // playing.
      SkylightRoomController controller = this.manager.entranceCallback;
      if (controller != null) {
         return controller.isPlaying();
      }

      return false;
   }

   @Override
   public void collapse() {
      // Passing null to removeCallbacksAndMessages clears every pending callback and message on
      // the manager's handler, not just one token.
      this.manager.handler.removeCallbacksAndMessages(null);
   }

   @Override
   public void animateTo(boolean expand, SkylightRefreshMode mode, SkylightEventSource source) {
      this.manager.animatePanel(expand, true, mode, source, false);
   }

   @Override
   public boolean shouldExpandOverThreshold() {
      boolean reached = false;
      // The threshold rule applies only to the top-live source with the expand optimisation
      // enabled. In every other case it reports false.
      if (this.manager.sourceType != DataHost.TOP_LIVE) {
         return false;
      }

      if (!TopLivePullDownOptimizeSetting.INSTANCE.enableExpandMoreThanThreshold()) {
         return false;
      }

      View panel = this.manager.panelGroup;
      if (panel != null) {
         // Pull distance is taken as the panel group's current translationY. With no panel group,
         // the result stays false.
         float translationY = panel.getTranslationY();
         int threshold = TopLivePullDownExpandThresholdSetting.INSTANCE.getValue();
         // A non-positive configured threshold falls back to 60
         if (translationY >= DimensionUtils.dpToPx(DpConverter.dpOf(threshold <= 0 ? 60 : threshold))) {
            reached = true;
         }
      }

      return reached;
   }

   @Override
   public boolean isExpanded() {
      return this.manager.skylightOpen;
   }

   @Override
   public boolean onTouchDown(MotionEvent event) {
      SkylightContainerManager manager = this.manager;
      if (event == null) {
         return false;
      }

      // If the banner view is missing, the Rect stays empty and the hit test runs against empty
      // bounds.
      Rect rect = new Rect();
      View bannerView = manager.hangupBannerView;
      if (bannerView != null) {
         bannerView.getGlobalVisibleRect(rect);
      }

      return manager.isTouchInside(rect, event);
   }

   @Override
   public boolean onTouchUp(MotionEvent event) {
      SkylightContainerManager manager = this.manager;
      if (event == null) {
         return false;
      }

      Rect rect = new Rect();
      // Touch up uses the controller's room bounds. Without a controller, the Rect stays empty.
      SkylightRoomController controller = manager.entranceCallback;
      if (controller != null) {
         controller.fillRoomBounds(rect);
      }

      return manager.isTouchInside(rect, event);
   }

   @Override
   public boolean onTouchMove(MotionEvent event) {
      SkylightContainerManager manager = this.manager;
      if (event == null) {
         return false;
      }

      Rect rect = new Rect();
      // Touch move uses the container view's visible area on screen.
      View containerView = manager.containerView;
      if (containerView != null) {
         containerView.getGlobalVisibleRect(rect);
      }

      return manager.isTouchInside(rect, event);
   }

   @Override
   public boolean onTouchCancel(MotionEvent event) {
      SkylightContainerManager manager = this.manager;
      if (event == null) {
         return false;
      }

      Rect rect = new Rect();
      // Touch cancel uses the controller's touch bounds.
      SkylightRoomController controller = manager.entranceCallback;
      if (controller != null) {
         controller.fillTouchBounds(rect);
      }

      return manager.isTouchInside(rect, event);
   }

   @Override
   public boolean onFling(MotionEvent event) {
      SkylightContainerManager manager = this.manager;
      if (event == null) {
         return false;
      }

      Rect rect = new Rect();
      // Fling uses the controller's bottom bounds.
      SkylightRoomController controller = manager.entranceCallback;
      if (controller != null) {
         controller.fillBottomBounds(rect);
      }

      return manager.isTouchInside(rect, event);
   }

   @Override
   public boolean onInterceptTouch(MotionEvent event) {
      SkylightContainerManager manager = this.manager;
      if (event == null) {
         return false;
      }

      Rect rect = new Rect();
      // The intercept check uses the controller's player bounds.
      SkylightRoomController controller = manager.entranceCallback;
      if (controller != null) {
         controller.fillPlayerBounds(rect);
      }

      return manager.isTouchInside(rect, event);
   }

   @Override
   public boolean shouldIntercept(MotionEvent event) {
      SkylightContainerManager manager = this.manager;
      if (event == null) {
         return false;
      }

      Rect rect = new Rect();
      // This uses the style V2 container view's visible area on screen. An empty Rect remains if
      // that view is absent.
      View styleV2ContainerView = manager.styleV2ContainerView;
      if (styleV2ContainerView != null) {
         styleV2ContainerView.getGlobalVisibleRect(rect);
      }

      return manager.isTouchInside(rect, event);
   }

   @Override
   public void scrollBy(float distance) {
      // Every scroll first sets the skylight view's visibility with the value 0. On top-live with
      // pull-down visibility enabled, it also shows the containers. Only then does it move the
      // group by the distance.
      SkylightView skylightView = this.manager.skylightView;
      if (skylightView != null) {
         ScreenUtils.setVisibility(0, skylightView);
      }

      if (this.manager.sourceType == DataHost.TOP_LIVE && TopLivePullDownOptimizeSetting.INSTANCE.enablePullDownVisible()) {
         this.manager.showContainers();
      }

      this.manager.moveGroup(distance);
   }

   @Override
   public void resetState() {
      // Resetting only turns outline clipping back on for the manager.
      this.manager.setOutlineClip(true);
   }

   @Override
   public boolean isEntranceMatched() {
      SkylightContainerManager manager = this.manager;
      // The entrance can match only in one of three cases: the requested orientation is 1, the
      // IHostPad service's vO() returns true, or the panel is open while the landscape revert
      // switch is off.
      if (manager.lifecycleContext.getRequestedOrientation() == 1 || ServiceLocator.getService(IHostPad.class).vO()
            || manager.skylightOpen && !LiveTopTabSwitch.landscapeOptRevertSwitch()) {
         SkylightRoomController controller = manager.entranceCallback;
         // When the experiment type setting is 0, a ready room blocks the entrance, even if the
         // panel is open.
         if (controller != null && controller.isRoomReady() && LiveInflowSkylightExptTypeSetting.INSTANCE.getValue() == 0) {
            return false;
         }

         SkylightRoomController current = manager.entranceCallback;
         // Otherwise the entry configuration must match the entrance setting, with a missing
         // controller passing null. An open panel matches regardless of the configuration.
         if (LiveInfeedSkylightEntranceSetting.matchEntrance(current != null ? current.getEnterConfig() : null) || manager.skylightOpen) {
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean isAtFirstPosition() {
      SkylightRoomController controller = this.manager.entranceCallback;
      // Only position 0 of an existing controller counts as the first position.
      return controller != null && controller.getCurrentPosition() == 0;
   }
}
