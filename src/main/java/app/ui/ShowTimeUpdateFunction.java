/*
 * Maps a ComposerEffectConfig to a copy made by ComposerEffectConfig.copy, passing
 * owner.toSurface(scale) as one of the arguments. The scale is fixed at construction, so each call
 * computes the surface value from the same number.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowTimeUpdateFunction extends LambdaBase implements Function1 {
   public final LiveRecorder2 owner;
   public final float scale;

   public ShowTimeUpdateFunction(LiveRecorder2 owner, float scale) {
      super(1);
      this.owner = owner;
      this.scale = scale;
   }

   @Override
   public final Object invoke(Object config) {
      return ComposerEffectConfig.copy
              ((ComposerEffectConfig) config, false, null, null, null, null, 0.0F, false, owner.toSurface(scale), null, null, null, null, false, null, 16255);
   }
}
