/*
 * Story component rule that selects the social prohibited tip component whenever
 * SharedStoryVisibility reports the item as visible, ignoring the cell context state.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.assem.story.SocialProhibitedTipComponent;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class SocialProhibitedTipPolicy implements StoryComponentRule {
   public static final int INDEX = 0;

   @Override
   public final boolean matches(VideoItemParams params, CellContextState state) {
      return SharedStoryVisibility.isStoryVisible(params);
   }

   @Override
   public final AssemType<? extends ReusedUIAssem<? extends LifecycleReceiver>> getType() {
      return AssemTypes.of(SocialProhibitedTipComponent.class);
   }
}
