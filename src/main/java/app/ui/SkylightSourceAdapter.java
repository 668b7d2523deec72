/*
 * Exposes a skylight container manager to the bubble callbacks. It reports the panel's open state
 * and the manager's source type, and it collapses the panel with animation, marking the collapse
 * as caused by another room action.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager;

public final class SkylightSourceAdapter implements BubbleCallbacks {
   public final SkylightContainerManager manager;

   public SkylightSourceAdapter(SkylightContainerManager manager) {
      this.manager = manager;
   }

   @Override
   public boolean isExpanded() {
      return this.manager.skylightOpen;
   }

   @Override
   public void collapsePanel() {
      this.manager.animatePanel(false, true, SkylightRefreshMode.NULL, SkylightEventSource.OTHER_ROOM_ACTION, false);
   }

   @Override
   public DataHost getSourceType() {
      return this.manager.sourceType;
   }
}
