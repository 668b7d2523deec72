/*
 * Builds the short pop-and-fade animation for one tap on LikeTapLayout. The constructor takes a
 * pooled ImageView or adds a new one to the layout, shows the bitmap centred on the tap point,
 * then builds animatorSet, which the layout starts. The view scales from 0.7 to 1.1 over 300 ms;
 * after a further 200 ms, its alpha runs from the layout's startAlpha to endAlpha over 300 ms,
 * about 800 ms in all.
 */
package app.ui;

import Y.ALAdapterS23S0200000_28;
import Y.AUListenerS261S0100000_28;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class TapBubbleAnimator {
    public ImageView imageView;
    public final AnimatorSet animatorSet;

    public TapBubbleAnimator(LikeTapLayout layout, Bitmap bitmap, PointF pointF) {
        ImageView imageView = layout.imagePool.acquire();
        this.imageView = imageView;
        // A null from the pool means it was empty; the new view is added as an iconSize-square
        // child laid out at the origin, because LikeTapLayout positions nothing itself.
        if (imageView == null) {
            ImageView imageView2 = new ImageView(layout.getContext());
            this.imageView = imageView2;
            layout.addView(imageView2, new ViewGroup.LayoutParams(LikeTapLayout.iconSize, LikeTapLayout.iconSize));
            imageView2.layout(0, 0, LikeTapLayout.iconSize, LikeTapLayout.iconSize);
        }
        ImageView it = this.imageView;
        if (it != null) {
            it.setImageBitmap(bitmap);
            ViewUtils5.setViewAlpha(it, 1.0f);
        }
        ImageView it2 = this.imageView;
        if (it2 != null) {
            // Centres the icon on the tap: with iconSize 126 px and a tap at (200, 400), the
            // translation is (137, 337).
            ViewUtils5.setViewTranslationX(it2, pointF.x - (LikeTapLayout.iconSize / 2));
            ViewUtils5.setViewTranslationY(it2, pointF.y - (LikeTapLayout.iconSize / 2));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ImageView it3 = this.imageView;
        if (it3 != null) {
            // 0 equals View.VISIBLE, undoing the hiding done when the view was released to the
            // pool.
            ViewUtils5.setViewVisibility(0, it3);
            if (layout.hardwareLayer) {
                it3.setLayerType(2, null);
            }
            ValueAnimator scaleUp = ValueAnimator.ofFloat(0.7f, 1.1f);
            scaleUp.setDuration(300L);
            scaleUp.addUpdateListener(new AUListenerS261S0100000_28(this, 11));
            // Uses the layout's 0–255 alpha bounds, so with default settings the bubble fades from
            // 255 to 0.
            ValueAnimator alphaDown = ValueAnimator.ofInt(layout.startAlpha, layout.endAlpha);
            alphaDown.setDuration(300L);
            alphaDown.setStartDelay(200L);
            alphaDown.addUpdateListener(new AUListenerS261S0100000_28(this, 12));
            // The adapter receives both the layout and this animator, and is the only listener
            // attached to the set's last step.
            alphaDown.addListener(new ALAdapterS23S0200000_28(layout, this, 3));
            animatorSet.playSequentially(new Animator[]{scaleUp, alphaDown});
        }
        this.animatorSet = animatorSet;
    }
}
