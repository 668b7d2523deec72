/*
 * Reads the story note background list from the "story_note_mvp_background" setting. When the
 * setting is absent or yields null, it falls back to a single type-0 model with no URLs. The
 * preload coroutine keeps only type-3 entries, so this fallback produces no preloads.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.feed.model.story.BackgroundModel;

public final class StoryNoteBackgroundSettings {
   public static final BackgroundModel[] DEFAULT_BACKGROUNDS;

   static {
      BackgroundModel[] var0 = new BackgroundModel[]{new BackgroundModel(0, (String)null, (String)null, (String)null, (String)null)};
      DEFAULT_BACKGROUNDS = var0;
   }

   public static final BackgroundModel[] getBackgrounds() {
      // DEFAULT_BACKGROUNDS is passed as the default, and a null result is also replaced at 663,
      // so callers never receive null.
      BackgroundModel[] var2 = (BackgroundModel[])SettingsManager.LIZLLL().LJIIIIZZ("story_note_mvp_background", BackgroundModel[].class, DEFAULT_BACKGROUNDS);
      BackgroundModel[] var1 = var2;
      if (var2 == null) {
         var1 = DEFAULT_BACKGROUNDS;
      }

      return var1;
   }
}
