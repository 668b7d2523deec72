/*
 * Function that reads the story_inbox_preload_config experiment from the primary settings provider
 * as a StoryInboxFetchConfig, with StoryInboxConfigHolder.defaultConfig as the fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.experiment.StoryInboxFetchConfig;

import kotlin.jvm.functions.Function0;

public final class StoryInboxConfigLoader extends LambdaBase implements Function0 {
   @Override
   public final Object invoke() {
      SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
      Class<StoryInboxFetchConfig> configClass = StoryInboxFetchConfig.class;
      StoryInboxFetchConfig fallback = StoryInboxConfigHolder.defaultConfig;
      Object value = settings.getExperimentValue(configClass, fallback, "story_inbox_preload_config", true);
      // Also substitutes the default when the provider returns null, so invoke never returns null.
      if (value == null) {
          value = fallback;
      }

      return value;
   }

   public StoryInboxConfigLoader() {
      super(0);
   }
}
