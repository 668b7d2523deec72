/*
 * Config accessors bound to the content-language strategy scene; the int constructor argument does
 * not change the scene.
 */
package app.ui;

public final class StrategyContentLanguageConfig extends StrategyConfigBase {
   public StrategyContentLanguageConfig() {
      this(0);
   }

   public StrategyContentLanguageConfig(int defaultsMask) {
      super(StrategyScene.STRATEGY_SCENE_CONTENT_LANGUAGE, false);
   }
}
