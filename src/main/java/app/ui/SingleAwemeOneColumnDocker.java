/*
 * One-column card loader with a fixed default config. It turns a SearchFeedItem into a one-element
 * video list, or into the empty list when the item has no video.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Collections;
import java.util.List;

public final class SingleAwemeOneColumnDocker extends BaseAwemeLoader {
   public final CardConfig2 config = new CardConfig2(false, false, 0, true, true, false, false, false, false, true, null, null,
         13332);

   @Override
   public final LayoutMode4 getLayoutMode() {
      return LayoutMode4.ONE_COLUMN;
   }

   @Override
   public final CardConfig2 getDefaultConfig() {
      return this.config;
   }

   @Override
   public final List loadAwemes(IncrementalIdSource model, StreamRoot root) {
      // The model must be a SearchFeedItem; any other IncrementalIdSource makes this cast throw.
      Aweme aweme = ((SearchFeedItem) model).getAweme();
      List awemes;
      if (aweme != null) {
         // singletonList returns an immutable one-element list, so callers cannot add to the
         // result.
         awemes = Collections.singletonList(aweme);
         if (awemes != null) {
            return awemes;
         }
      }

      awemes = EmptyList.INSTANCE;
      return awemes;
   }
}
