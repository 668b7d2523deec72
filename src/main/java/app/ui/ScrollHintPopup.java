/*
 * Shows the same pull hint as ScrollHintOverlay, but in a non-touchable popup window anchored to
 * anchorView rather than in a view inserted into a parent. The constructor builds the same
 * layout-mode-dependent progress background and sizes the window to wrap content by 72dp. show
 * resets transforms, drops the window 48dp above the anchor and starts the looping bob.
 * setPosition turns drag into progress and moves the window with update. dismiss zeroes progress,
 * pauses the bob and closes the window, while reset shrinks and fades the content.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;
import Y.AUListenerS240S0100000_5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.aweme.im.common.experiment.IMMessageBubbleAGSLSetting;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class ScrollHintPopup extends BasePopupWindow implements PopupController {

    public final View anchorView;

    // Drag distance at which the progress reaches 1.
    public final float maxOffset = -DpConverter.dpToPx(-40);

    public float progress;

    /**
     * Created lazily on the first show and reused; each show starts it and dismiss pauses it.
     */
    public ValueAnimator animator;

    public final View innerView;

    public final AnimationView animationView;

    /**
     * Must also be a Drawable, since it is cast to one for the content background and for
     * invalidation.
     */
    public final ProgressTarget progressTarget;

    public ScrollHintPopup(Context context, View anchorView) {
        super(context);
        this.anchorView = anchorView;

        setContentView(ViewUtils.inflate(R.layout.cue, (LayoutInflater) ViewUtils.getSystemService(context, Context.LAYOUT_INFLATER_SERVICE), null));

        int bgColor = ViewHelper.resolveThemeColor(BubbleAttrs.rightAttr);
        int borderColor = ViewHelper.resolveThemeColor(R.attr.zn);
        // The alternate layout pairs the background with a fixed border color, the compact layout
        // with a gradient from IMMessageBubbleAGSLSetting (base config: the background color
        // repeated four times), and any other layout with the themed zn border.
        if (ChatInputLayoutMode.isAltLayout()) {
            progressTarget = new ProgressColorDrawable(DimensionUtils.toPixelSize(DpConverter.dpToPx(24)),
                    bgColor,
                    ColorProtector.parseColor("#0098EA")
            );
        } else if (ChatInputLayoutMode.isCompactLayout()) {
            IMMessageBubbleAGSLSetting.BubbleAGSLSetting agslSetting = IMMessageBubbleAGSLSetting.getSetting();
            int[] set = {bgColor, bgColor, bgColor, bgColor};
            List<String> colors = agslSetting.colors;
            ArrayList<Integer> colorList = new ArrayList<>(CollectionUtils.sizeOrDefault(colors, 10));
            for (String s : colors) {
                colorList.add(Integer.valueOf(ColorProtector.parseColor(s)));
            }
            int[] gradientColors = ListUtils.toIntArray(colorList);
            float[] gradientRatio = ListUtils.toFloatArray(agslSetting.ratio);
            progressTarget = new ProgressGradientDrawable(DimensionUtils.toPixelSize(DpConverter.dpToPx(24)),
                    new GradientConfig(null, set),
                    new GradientConfig(gradientRatio, gradientColors)
            );
        } else {
            progressTarget = new ProgressColorDrawable(DimensionUtils.toPixelSize(DpConverter.dpToPx(24)),
                    bgColor,
                    borderColor
            );
        }

        getContentView().setBackground((Drawable) progressTarget);

        ViewParent parent = getContentView().getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup rootGroup = (ViewGroup) parent;
            if (rootGroup != null) {
                rootGroup.setClipChildren(false);
                rootGroup.setClipToPadding(false);
            }
        }

        innerView = getContentView().findViewById(R.id.dfh);
        animationView = getContentView().findViewById(R.id.s_9);
        animationView.addValueCallback(new AnimationKeyPath("**"), AnimationProperty.COLOR_FILTER, new ThemeColorFilterProvider(context));

        // The window adds no background of its own and takes no touches; the progress drawable on
        // the content view is what is drawn.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(DimensionUtils.toPixelSize(DpConverter.dpToPx(72)));
        setTouchable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(null);
    }

    @Override
    public final void show() {
        // Clears the zero scale and alpha left by reset and the squash left by setPosition, so a
        // reused popup starts fully visible.
        ViewUtils.setScaleX(getContentView(), 1f);
        ViewUtils.setScaleY(getContentView(), 1f);
        ViewUtils.setAlpha(getContentView(), 1f);
        ViewUtils.setTranslationY(getContentView(), 0f);
        ViewUtils.setScaleY(innerView, 1f);
        ViewUtils.setAlpha(innerView, 1f);
        animationView.setProgress(0f);

        // The y offset lifts the window above the anchor's top by its own height plus 48dp: with a
        // 100 px anchor, a 144 px window and 48dp = 96 px, yoff = -100 - 144 - 96 = -340.
        showAsDropDown(anchorView, DimensionUtils.toPixelSize(DpConverter.dpToPx(-6)),
                -anchorView.getHeight() - getHeight() - DimensionUtils.toPixelSize(DpConverter.dpToPx(48)),
                Gravity.CENTER);

        if (animator == null) {
            // Bobs between 0 and 2.5dp every 700ms, forever, reversing each cycle.
            animator = ValueAnimator.ofFloat(Float.valueOf(0f), Float.valueOf(DpConverter.dpToPx(2.5)));
            ValueAnimator objectAnimator = animator;
            objectAnimator.setDuration(700);
            objectAnimator.setRepeatCount(-1);
            objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator.setInterpolator(Interpolators.getInterpolator());
            objectAnimator.addUpdateListener(new AUListenerS240S0100000_5(this, 120));
        }
        animator.start();

    }

    @Override
    public final void dismiss() {
        float dy = 0f;
        // Clamping 0 always gives 0, so the stored progress resets together with the drawable.
        progress = Math.min(Math.max(0f, dy), maxOffset) / maxOffset;
        progressTarget.setProgress(0f);
        if (animator != null) {
            animator.pause();
        }
        super.dismiss();
    }

    @Override
    public final void setPosition(int position) {
        // Negative positions are upward drags: with maxOffset 80 px, -40 gives 0.5, positive
        // values give 0, and -80 or below gives 1.
        progress = Math.min(Math.max(0f, -position), maxOffset) / maxOffset;
        progressTarget.setProgress(progress);
        getContentView().invalidateDrawable((Drawable) progressTarget);

        float offset = Interpolators.getInterpolator().getInterpolation(progress);
        View view = anchorView;
        int dx = DimensionUtils.toPixelSize(DpConverter.dpToPx(-6));
        int dy = -anchorView.getHeight() - getHeight() - DimensionUtils.toPixelSize(DpConverter.dpToPx(48));
        // Same offsets as show, plus the -16dp shift scaled by offset; the int cast truncates
        // toward zero, so -32 × 0.3 = -9.6 becomes -9.
        update(view, dx, dy + (int) (DimensionUtils.toPixelSize(DpConverter.dpToPx(-16)) * offset), -1, -1);
        // The inner view squashes and fades together, for example to 0.6 at offset 0.4.
        float f = 1f - offset;
        ViewUtils.setScaleY(innerView, f);
        ViewUtils.setAlpha(innerView, f);

        animationView.setProgress(offset);
    }

    @Override
    public final void reset() {
        // Shrinks and fades the content over 200ms, then runs the end action; the window is not
        // dismissed here.
        getContentView().animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(200).setInterpolator(Interpolators.getInterpolator()).withEndAction(new ARunnableS90S0100000_5(this, 163));
    }
}
