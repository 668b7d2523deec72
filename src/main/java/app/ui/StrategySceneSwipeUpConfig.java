/*
 * Config accessors bound to the NUJ swipe-up strategy scene; the int constructor argument does not
 * change the scene.
 */
package app.ui;

public final class StrategySceneSwipeUpConfig extends StrategyConfigBase {
   public StrategySceneSwipeUpConfig() {
      this(0);
   }

   public StrategySceneSwipeUpConfig(int defaultsMask) {
      super(StrategyScene.STRATEGY_SCENE_NUJ_SWIPE_UP, false);
   }
}
