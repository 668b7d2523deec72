/*
 * Config accessors bound to the NUJ KMP strategy scene.
 */
package app.ui;

public final class StrategySceneNujKmpConfig extends StrategyConfigBase {
   public StrategySceneNujKmpConfig() {
      super(StrategyScene.STRATEGY_SCENE_NUJ_KMP_CONFIG, false);
   }
}
