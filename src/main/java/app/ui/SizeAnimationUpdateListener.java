/*
 * Per-frame update for a ValueAnimator that resizes the container linearly from its start size to
 * its end size. When animateText is set, it also cross-fades the select bar's add-image text.
 * Width and height follow the animated fraction, so an interpolator changes the pacing but not the
 * end points. The text fades out while the bar is expanded and fades in otherwise, and it is
 * hidden whenever its alpha is 0.1 or less.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;

/**
 * 尺寸动画更新监听器
 */
public final class SizeAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int startWidth;
    public final int endWidth;
    public final int startHeight;
    public final int endHeight;
    public final FrameLayout container;
    public final boolean animateText;
    public final ImageSelectBar selectBar;

    public SizeAnimationUpdateListener(int i, int i2, int i3, int i4, FrameLayout frameLayout, boolean z, ImageSelectBar imageSelectBar) {
        startWidth = i;
        endWidth = i2;
        startHeight = i3;
        endHeight = i4;
        container = frameLayout;
        animateText = z;
        selectBar = imageSelectBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();

        // Example: width 100 to 300 at fraction 0.25 gives 100 + 200 * 0.25 = 150. The int cast
        // truncates toward zero.
        int width = (int) (this.startWidth + ((this.endWidth - this.startWidth) * fraction));
        int height = (int) (this.startHeight + ((this.endHeight - this.startHeight) * fraction));

        // The container's own layout params are edited in place and passed to
        // ViewUtils5.updateLayoutParams. A container without layout params would throw here.
        ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        ViewUtils5.updateLayoutParams(this.container, layoutParams);

        if (animateText) {
            float targetAlpha;
            if (this.selectBar.isExpanded) {
                targetAlpha = 0f;
            } else {
                targetAlpha = 1f;
            }

            // Example: at fraction 0.3 with isExpanded true, alpha is 1 + (0 - 1) * 0.3 = 0.7.
            // isExpanded is read every frame, so flipping it mid-animation makes the alpha jump to
            // its mirror value.
            float startAlpha = this.selectBar.isExpanded ? 1f : 0f;
            float currentAlpha = startAlpha + ((targetAlpha - startAlpha) * fraction);

            TuxTextView addImageText = this.selectBar.addImageText;
            if (addImageText != null) {
                ViewUtils5.setTextAlpha(addImageText, currentAlpha);
            }

            // The 0.1 cutoff hides the text near the end of a fade-out or the start of a fade-in,
            // rather than leaving a nearly invisible view shown.
            if (currentAlpha > 0.1) {
                if (this.selectBar.addImageText != null) {
                    ViewUtils2.show(this.selectBar.addImageText);
                }
            } else {
                if (this.selectBar.addImageText != null) {
                    ViewUtils2.hide(this.selectBar.addImageText);
                }
            }
        }
    }
}
