/*
 * Component rule that selects StoryFeedMultiTagAssem for a video item only when its post has at
 * least one anchor.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.anchor.StoryFeedMultiTagAssem;

import java.util.List;

public final class StoryMultiTagFilter implements StoryComponentRule {
   @Override
   public boolean matches(VideoItemParams params, CellContextState state) {
      List<AnchorCommonStruct> anchors = params.getAweme().getAnchors();
      boolean noAnchors;
      if (anchors != null && !anchors.isEmpty()) {
         noAnchors = false;
      } else {
         noAnchors = true;
      }

      // XOR with true negates the flag, so a null or empty anchor list gives false, and a list
      // with one or more anchors gives true.
      return noAnchors ^ true;
   }

   @Override
   public AssemType<? extends ReusedUIAssem<? extends LifecycleReceiver>> getType() {
      return Reflection.getOrCreateKotlinClass(StoryFeedMultiTagAssem.class);
   }
}
