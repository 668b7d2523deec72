/*
 * Adapts the scene's onSlideSelectedCarouselItem as a two-argument function that logs the position
 * and effect id, then calls the scene's updateProgress.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlideSelectedFunction extends FunctionReferenceBase implements Function2 {

    public SlideSelectedFunction(EffectCarouselScene scene) {
        super(2, scene, EffectCarouselScene.class, "onSlideSelectedCarouselItem",
                "onSlideSelectedCarouselItem(ILcom/ss/android/ugc/slideslip/model/SlipEffect;)V", 0);
    }

    @Override
    public final Object invoke(Object positionValue, Object effectValue) {
        int position = ((Number) positionValue).intValue();
        SlipEffect effect = (SlipEffect) effectValue;
        EffectCarouselScene scene = (EffectCarouselScene) this.receiver;

        CarouselUtilsKt.logDebug(   "CameraEffectCarouselScene", "on slide selected carousel item position = " +
                position + "   : " + SlipEffectUtils.getClassValue(effect).getEffectId()   );
        // The same arguments, -1 and an empty string, are passed on every selection, whatever the
        // position or effect.
        scene.updateProgress(-1, "");

        return Unit.INSTANCE;
    }
}
