/*
 * Plays the second segment of the flying Lottie animation. The point marked by endPos and endSize
 * lands on the centre of the icon view and shrinks to the icon's width. Positions in the settings
 * are in units where the view spans w by h, so each is scaled by the measured view size. The
 * method checks the size, sets the playback range, and computes pivot, scale and translation. It
 * then attaches StepTransformUpdateListener for the per-frame motion and Step2AnimationListener
 * for completion before playing.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.linkmic.PathAnimationValue;

import kotlin.Pair;

public final class Step2Subscriber<T> implements ResponseSource {
    public final PathAnimationValue $animationValue;
    public final LottieView $lottieAnimationView;
    public final float $scale;
    public final FlyingPathController this_run;
    public final Pair<Integer, Integer> $viewSize;

    public Step2Subscriber(Pair<Integer, Integer> pair, LottieView lottieAnimationView, PathAnimationValue pathAnimationValue, float f, FlyingPathController flyingPathController) {
        this.$viewSize = pair;
        this.$lottieAnimationView = lottieAnimationView;
        this.$animationValue = pathAnimationValue;
        this.$scale = f;
        this.this_run = flyingPathController;
    }

    @Override
    public final void subscribe(ResolveEmitter resolveEmitter) {
        // A zero dimension would make every scaled position zero, so the step fails early.
        if (this.$viewSize.getFirst().intValue() == 0 || this.$viewSize.getSecond().intValue() == 0) {
            resolveEmitter.onError(new Throwable("lottieAnimationView.width is 0"));
            return;
        }
        LottieView lottieAnimationView = this.$lottieAnimationView;
        PathAnimationValue pathAnimationValue = this.$animationValue;
        float f = this.$scale;
        FlyingPathController flyingPathController = this.this_run;
        ResolveEmitter resolveEmitter2 = resolveEmitter;
        Float f2 = pathAnimationValue.startFlyProgress;
        // Plays from startFlyProgress, which defaults to 0, up to the value passed in as scale.
        lottieAnimationView.setMinAndMaxProgress(f2 == null ? 0.0f : f2.floatValue(), f);
        // End size in view pixels; e.g. view width 300, endSize 40 and w 200 give 300 * 40 / 200 =
        // 60. A missing endSize gives 0 and the error below.
        float intValue = (((float) this.$viewSize.getFirst().intValue()) * ((float) (pathAnimationValue.endSize == null ? 0 : pathAnimationValue.endSize.intValue()))) / ((float) pathAnimationValue.w);
        if (intValue == 0.0f) {
            resolveEmitter.onError(new Throwable("step 2 endSize is 0"));
            return;
        }
        int[] iArr = new int[2];
        lottieAnimationView.getLocationOnScreen(iArr);
        int[] iArr2 = new int[2];
        // With no icon view, its location stays (0, 0) and its size counts as 0.
        View view = this.this_run.iconView;
        if (view != null) {
            view.getLocationOnScreen(iArr2);
        }
        // icon centre minus the end position inside the lottie view, in integer pixels like the layout values
        float intValue2 = ((float) (iArr2[0] + (view != null ? view.getWidth() : 0) / 2)) - (((float) iArr[0]) + ((((float) FlyingPathController.parseSize(pathAnimationValue.endPos).getFirst().intValue()) * ((float) this.$viewSize.getFirst().intValue())) / ((float) pathAnimationValue.w)));
        // The same for y, using the view height and h; e.g. icon top 500, icon height 40, view top
        // 300, endPos y 100, view height 400 and h 200 give 520 - (300 + 200) = 20.
        float intValue3 = ((float) (iArr2[1] + (view != null ? view.getHeight() : 0) / 2)) - (((float) iArr[1]) + ((((float) FlyingPathController.parseSize(pathAnimationValue.endPos).getSecond().intValue()) * ((float) this.$viewSize.getSecond().intValue())) / ((float) pathAnimationValue.h)));
        // Target scale is the icon width over the scaled end size; e.g. 30 / 60 = 0.5. With no
        // icon view the width is taken as 1.
        float width = ((float) (view != null ? view.getWidth() : 1)) / intValue;
        // The pivot sits at the centre of the end box, so the shrink happens around the point that
        // flies to the icon; e.g. endPos x 80, endSize 40, w 200 and view width 300 give (80 + 20)
        // / 200 * 300 = 150. endSize / 2 is integer division.
        lottieAnimationView.setPivotX((((float) (FlyingPathController.parseSize(pathAnimationValue.endPos).getFirst().intValue() + ((pathAnimationValue.endSize == null ? 0 : pathAnimationValue.endSize.intValue()) / 2))) / ((float) pathAnimationValue.w)) * ((float) this.$viewSize.getFirst().intValue()));
        lottieAnimationView.setPivotY((((float) (FlyingPathController.parseSize(pathAnimationValue.endPos).getSecond().intValue() + ((pathAnimationValue.endSize == null ? 0 : pathAnimationValue.endSize.intValue()) / 2))) / ((float) pathAnimationValue.h)) * ((float) this.$viewSize.getSecond().intValue()));
        this.this_run.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleAnimation step2 start lottieAnimationView.width:").append(this.$viewSize.getFirst().intValue()).append(" lottieAnimationView.pivotX:").append(lottieAnimationView.getPivotX()).append("  translateX:").append(intValue2).append(" translateY:").append(intValue3)));
        ResolveEmitter resolveEmitter3 = resolveEmitter2;
        lottieAnimationView.addAnimatorUpdateListener(new StepTransformUpdateListener(width, lottieAnimationView, intValue2, intValue3));
        lottieAnimationView.addAnimatorListener(new Step2AnimationListener(flyingPathController, lottieAnimationView, (DownloadEmitter) resolveEmitter3));
        // Without a composition nothing can play, so the step reports an error instead of starting
        // playback.
        if (lottieAnimationView.getComposition() == null) {
            resolveEmitter3.onError(new Throwable("step 2 lottie res is null"));
            return;
        }
        // The drawable is made visible without restarting it before playback begins.
        lottieAnimationView.getDrawable().setVisible(true, false);
        lottieAnimationView.playAnimation();
    }
}
