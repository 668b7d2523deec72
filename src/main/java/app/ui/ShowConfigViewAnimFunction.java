/*
 * Plays the entrance animation for the config view target of a text sticker edit view, as a
 * no-argument function value. It fades the target in while sliding it up to rest, and it does
 * nothing when the target is null.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function for showing config view animation.
 * Animates the config view's alpha and translation Y.
 */
public final class ShowConfigViewAnimFunction extends FunctionReferenceBase implements Function0 {
    public ShowConfigViewAnimFunction(TextStickerEditView view) {
        super(0, view, TextStickerEditView.class, "showConfigViewAnim", "showConfigViewAnim()V", 0);
    }

    @Override
    public Object invoke() {
        // A null target skips the whole animation, but Unit is still returned.
        View view = ((TextStickerEditView)this.receiver).configViewAnimTarget;
        if (view != null) {
            TextTruncator.truncateText("inspiration", "showConfigViewAnim transY animation");
            // Places the view at the value toDp gives for 60 and clears any horizontal offset. The
            // slide animator below starts from the value for 12, not from here.
            ViewUtils5.setTranslationY(view, DpConverter2.toDp(60));
            ViewUtils5.setTranslationX(view, 0.0f);
            // The fade runs from 0 to 1 over 100 ms at constant speed.
            ObjectAnimator showAlphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f, 1.0f});
            showAlphaAnimator.setDuration(100);
            showAlphaAnimator.setInterpolator(new LinearInterpolator());

            // Despite its name, this animator moves TRANSLATION_Y, from the value for 12 back to
            // 0, over 200 ms with ease-out.
            ObjectAnimator transXAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{DpConverter2.toDp(12), 0.0f});
            transXAnimator.setDuration(200);
            transXAnimator.setInterpolator(InterpolatorFactory3.getEaseOutInterpolator());

            AnimatorSet animatorSet = new AnimatorSet();
            // Both start at once, so the fade ends halfway through the slide, and the set finishes
            // after 200 ms.
            animatorSet.playTogether(showAlphaAnimator, transXAnimator);
            animatorSet.start();
        }

        return Unit.INSTANCE;
    }
}
