/*
 * Takes the Lottie view from the first step and returns a call that runs step 2 through
 * Step2Subscriber, passing the measured view size, the animation settings and the value used as
 * the end progress.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.PathAnimationValue;

import kotlin.Pair;

public final class Step2Mapper<T, R> implements ResultMapper {
    public final PathAnimationValue $animationValue;
    public final float $scale;
    public final Pair<Integer, Integer> $size;
    public final FlyingPathController this_run;

    public Step2Mapper(FlyingPathController flyingPathController, Pair<Integer, Integer> pair, PathAnimationValue pathAnimationValue, float f) {
        this.this_run = flyingPathController;
        this.$size = pair;
        this.$animationValue = pathAnimationValue;
        this.$scale = f;
    }

    @Override
    public final Object apply(Object o) {
        LottieView first = (LottieView) o;
        this.this_run.log("handleAnimation step2 start");
        // subscribeOn makes the subscription run on the scheduler returned by MainScheduler.io().
        return ApiCall.create(new Step2Subscriber(this.$size, first, this.$animationValue, this.$scale, this.this_run)).subscribeOn(MainScheduler.io());
    }
}
