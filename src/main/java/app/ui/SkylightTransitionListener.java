/*
 * Brackets a panel open or close animation. On start, it sets the view pager scroll interception
 * flag to true on the global data channel and publishes a TopLiveClearModel with the fill flag,
 * the skip-notify flag and a room id. On end, it fixes the container's translation, updates the
 * manager's visible state with the same mode, source and expanded flag, and sets the interception
 * flag back to false.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.bytedance.android.feed.api.TopLiveClearModelChannel;
import com.bytedance.android.livesdk.dataChannel.ViewPagerScrollInterceptionGlobalEvent;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager;

public final class SkylightTransitionListener extends AnimatorListenerAdapter {
   public final boolean expanded;
   public final SkylightContainerManager manager;
   public final boolean fillHeight;
   public final boolean skipNotify;
   public final ViewGroup container;
   public final SkylightRefreshMode mode;
   public final SkylightEventSource source;

   public SkylightTransitionListener(boolean expanded, SkylightContainerManager manager, boolean fillHeight, boolean skipNotify, ViewGroup container, SkylightRefreshMode mode, SkylightEventSource source) {
      this.expanded = expanded;
      this.manager = manager;
      this.fillHeight = fillHeight;
      this.skipNotify = skipNotify;
      this.container = container;
      this.mode = mode;
      this.source = source;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      float translationY;
      // With fillHeight, the container ends at the panel's maximum height; otherwise it ends at 0.
      // The same value is passed to setVisible so the view and the manager's state agree.
      if (this.fillHeight) {
         translationY = this.manager.getPanelMaxHeight();
      } else {
         translationY = 0.0F;
      }

      ViewUtils.setTranslationY(this.container, translationY);
      this.manager.setVisible(this.fillHeight, translationY, this.mode, this.source, false, this.expanded);
      // Clears the interception set in onAnimationStart. Under Animator rules, a cancelled
      // animation still reaches onAnimationEnd, so scrolling is unblocked either way.
      DataChannelGlobal.LLILLJJLI.bG2(ViewPagerScrollInterceptionGlobalEvent.class, Boolean.FALSE);
   }

   @Override
   public void onAnimationStart(Animator animator) {
      DataChannelGlobal global = DataChannelGlobal.LLILLJJLI;
      global.bG2(ViewPagerScrollInterceptionGlobalEvent.class, Boolean.TRUE);
      long roomId;
      // An expanded transition sends -3 in place of a room id. Otherwise it sends the controller's
      // room id, or 0 when there is no controller.
      if (this.expanded) {
         roomId = -3L;
      } else {
         SkylightRoomController controller = this.manager.entranceCallback;
         roomId = controller != null ? controller.getRoomId() : 0L;
      }

      global.dG2(TopLiveClearModelChannel.class, new TopLiveClearModel(this.fillHeight, this.skipNotify, roomId));
   }
}
