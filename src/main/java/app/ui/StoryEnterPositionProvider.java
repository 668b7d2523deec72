/*
 * A bound function reference named after StoryStickerComponent.getStoryFeedEnterPosition that
 * computes the value itself. It follows the receiver's cell info to its page params and then to
 * its feed param, and passes that param to EventTypeResolver.getEnterPosition.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryStickerComponent;
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;

import kotlin.jvm.functions.Function0;

public final class StoryEnterPositionProvider extends FunctionReferenceBase implements Function0 {
   public StoryEnterPositionProvider(StoryStickerComponent component) {
      super(0, component, StoryStickerComponent.class, "getStoryFeedEnterPosition", "getStoryFeedEnterPosition()Ljava/lang/String;", 0);
   }

   @Override
   public final Object invoke() {
      // receiver is the component given to the constructor.
      CellInfo cellInfo = ((BaseCellContentComponent) this.receiver).getItemState().cellInfo;
      BaseFeedPageParams pageParams;
      if (cellInfo != null) {
         pageParams = cellInfo.pageParams;
      } else {
         pageParams = null;
      }

      FeedParam param;
      if (pageParams != null) {
         param = pageParams.param;
      } else {
         param = null;
      }

      // A missing cell info, page params or param at any step yields an empty string instead of
      // null.
      String enterPosition;
      if (param != null) {
         enterPosition = EventTypeResolver.getEnterPosition(param);
      } else {
         enterPosition = "";
      }

      return enterPosition;
   }
}
