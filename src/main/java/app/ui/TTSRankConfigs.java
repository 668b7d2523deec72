/*
 * Looks up the tts_panel_rank_logic setting as a TTSRankABSwitchConfig on each call and hands back
 * the constant default when the lookup returns null.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.sticker.read.panel.TTSRankABSwitchConfig;

/**
 * Reads the TTS panel rank A/B config, falling back to the default.
 */
public final class TTSRankConfigs {
   /**
    * Serves both as the lookup default and as the fallback when the lookup yields null, so
    * getRankConfig never returns null.
    */
   public static final TTSRankABSwitchConfig DEFAULT_RANK_CONFIG = new TTSRankABSwitchConfig(true, false, 604800L);


   public static final TTSRankABSwitchConfig getRankConfig() {
      SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
      Class configClass = TTSRankABSwitchConfig.class;
      TTSRankABSwitchConfig config = DEFAULT_RANK_CONFIG;
      config = (TTSRankABSwitchConfig)settings.getValue(configClass, config, "tts_panel_rank_logic", true);
      if(config == null) {
         config = DEFAULT_RANK_CONFIG;
      }

      return config;
   }
}
