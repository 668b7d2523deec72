/*
 * Shows a pull hint as a view added to parentGroup just above anchorView, and animates it from
 * drag input. The constructor picks a progress drawable for the background according to the chat
 * input layout mode. show resets transforms, attaches and positions the view, and starts a looping
 * bob. setPosition turns each drag position into progress, which drives the drawable, a vertical
 * shift, the inner view's fade and squash, and animationView. dismiss zeroes progress, pauses the
 * bob and detaches the view, while reset shrinks and fades it out.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;
import Y.AUListenerS240S0100000_5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.aweme.im.common.experiment.IMMessageBubbleAGSLSetting;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class ScrollHintOverlay implements PopupController {

    /**
     * May be null; then show never attaches the view, so dismiss finds no parent and does nothing.
     */
    public final ViewGroup parentGroup;

    /**
     * Must be non-null: show and setPosition read its on-screen position to place the hint.
     */
    public final View anchorView;

    // Drag distance at which the progress reaches 1.
    public final float maxOffset = -DpConverter.dpToPx(-40);

    public float progress;

    /**
     * Created lazily on the first show and reused; every show starts it and dismiss only pauses
     * it.
     */
    public ValueAnimator animator;

    public final View rootView;

    public final View innerView;

    public final AnimationView animationView;

    /**
     * Must also be a Drawable, because it is cast to one for setBackground and invalidateDrawable.
     */
    public final ProgressTarget progressTarget;

    public ScrollHintOverlay(Context context, ViewGroup parentGroup, View anchorView) {
        this.parentGroup = parentGroup;
        this.anchorView = anchorView;

        // Inflated without a root, so the view has no parent until show adds it; show and dismiss
        // use that to tell whether it is attached.
        rootView = ViewUtils.inflate(R.layout.cue, (LayoutInflater) ViewUtils.getSystemService(context, Context.LAYOUT_INFLATER_SERVICE), null);

        int bgColor = ViewHelper.resolveThemeColor(BubbleAttrs.rightAttr);
        int borderColor = ViewHelper.resolveThemeColor(R.attr.zn);
        // The alternate layout pairs the background with a fixed border color, the compact layout
        // with a gradient from IMMessageBubbleAGSLSetting, and any other layout with the themed zn
        // border.
        if (ChatInputLayoutMode.isAltLayout()) {
            progressTarget = new ProgressColorDrawable(DimensionUtils.toPixelSize(DpConverter.dpToPx(24)),
                    bgColor,
                    ColorProtector.parseColor("#0098EA")
            );
        } else if (ChatInputLayoutMode.isCompactLayout()) {
            IMMessageBubbleAGSLSetting.BubbleAGSLSetting agslSetting = IMMessageBubbleAGSLSetting.getSetting();
            // The base config repeats the background color four times with no ratio; the second
            // config carries the configured color strings, parsed in order, together with their
            // ratios.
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

        rootView.setBackground((Drawable) progressTarget);

        ViewParent parent = rootView.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup rootGroup = (ViewGroup) parent;
            if (rootGroup != null) {
                rootGroup.setClipChildren(false);
                rootGroup.setClipToPadding(false);
            }
        }

        innerView = rootView.findViewById(R.id.dfh);
        animationView = rootView.findViewById(R.id.s_9);
        animationView.addValueCallback(new AnimationKeyPath("**"), AnimationProperty.COLOR_FILTER, new SecondaryThemeColorFilterProvider(context));

        // The 72dp height matches the height that show subtracts when placing the view above the
        // anchor.
        ViewUtils.setLayoutParams(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtils.toPixelSize(DpConverter.dpToPx(72))));
    }

    @Override
    public final void show() {
        // Already attached: return, so the view is not added twice.
        if (rootView.getParent() != null) {
            return;
        }

        // Undo what reset and setPosition leave behind (zero scale and alpha, a squashed inner
        // view) so a reused hint starts fully visible.
        ViewUtils.setScaleX(rootView, 1f);
        ViewUtils.setScaleY(rootView, 1f);
        ViewUtils.setAlpha(rootView, 1f);
        ViewUtils.setTranslationY(rootView, 0f);
        ViewUtils.setScaleY(innerView, 1f);
        ViewUtils.setAlpha(innerView, 1f);
        animationView.setProgress(0f);

        if (parentGroup != null) {
            parentGroup.addView(rootView);
        }
        int[] anchorPos = {0, 0};
        anchorView.getLocationOnScreen(anchorPos);
        int[] overlayPos = {0, 0};
        View view = parentGroup;
        if (view != null) {
            view.getLocationOnScreen(overlayPos);
        }

        boolean isLaidOut = rootView.isLaidOut();
        // Only a laid-out view with no pending layout can be placed now; otherwise the captured
        // positions go to a layout-change listener.
        if (isLaidOut && !rootView.isLayoutRequested()) {
            ViewUtils.setX(rootView, anchorPos[0] - DimensionUtils.toPixelSize(DpConverter.dpToPx(6)));
            // Both positions are on-screen, so subtracting the parent's top converts to
            // parentGroup coordinates and the bottom edge lands 48dp above the anchor: with anchor
            // top 1000 px, parent top 200 px, 72dp = 144 px and 48dp = 96 px, y = 1000 - 144 - 96
            // - 200 = 560.
            ViewUtils.setY(rootView, anchorPos[1] - DimensionUtils.toPixelSize(DpConverter.dpToPx(72)) - DimensionUtils.toPixelSize(DpConverter.dpToPx(48)) - overlayPos[1]);
        } else {
            rootView.addOnLayoutChangeListener(new MultiLayoutChangeListener(anchorPos, overlayPos, 2));
        }

        if (animator == null) {
            // Bobs between 0 and 2.5dp every 700ms, repeating without end and reversing each
            // cycle.
            animator = ValueAnimator.ofFloat(Float.valueOf(0f), Float.valueOf(DpConverter.dpToPx(2.5)));
            ValueAnimator objectAnimator = animator;
            objectAnimator.setDuration(700);
            objectAnimator.setRepeatCount(-1);
            objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator.setInterpolator(Interpolators.getInterpolator());
            objectAnimator.addUpdateListener(new AUListenerS240S0100000_5(this, 119));
        }
        animator.start();

    }

    @Override
    public final void dismiss() {
        if (rootView.getParent() != null) {
            int i = 0;
            // Clamping 0 always yields 0, so the stored progress is reset along with the drawable.
            progress = Math.min(Math.max(0f, i), maxOffset) / maxOffset;
            progressTarget.setProgress(0f);
            if (animator != null) {
                animator.pause();
            }
            ViewGroup group = parentGroup;
            if (group != null) {
                ViewUtils.removeFromParent(rootView, group);
            }
        }
    }

    @Override
    public final void setPosition(int position) {
        // Upward drags are negative: with maxOffset 80 px, position -40 gives 40 / 80 = 0.5, any
        // positive position gives 0, and -80 or lower gives 1.
        progress = Math.min(Math.max(0f, -position), maxOffset) / maxOffset;
        progressTarget.setProgress(progress);
        rootView.invalidateDrawable((Drawable) progressTarget);

        // The interpolated value, not the raw progress, drives the shift, the inner fade and the
        // animation frame.
        float offset = Interpolators.getInterpolator().getInterpolation(progress);
        int[] anchorPos = {0, 0};
        anchorView.getLocationOnScreen(anchorPos);
        int[] overlayPos = {0, 0};
        View view = parentGroup;
        if (view != null) {
            view.getLocationOnScreen(overlayPos);
        }
        // Same placement as show, but it uses the measured height and adds the -16dp pixel size
        // scaled by offset.
        ViewUtils.setY(rootView, anchorPos[1] - overlayPos[1] - rootView.getHeight() - DimensionUtils.toPixelSize(DpConverter.dpToPx(48)) + (DimensionUtils.toPixelSize(DpConverter.dpToPx(-16)) * offset));
        // At offset 0.25 the inner view is scaled to 0.75 vertically and is 75% opaque.
        float f = 1f - offset;
        ViewUtils.setScaleY(innerView, f);
        ViewUtils.setAlpha(innerView, f);

        animationView.setProgress(offset);
    }

    @Override
    public final void reset() {
        // Shrinks and fades the whole hint over 200ms; reset itself leaves the view attached, and
        // the end action runs once the animation finishes.
        rootView.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(200).setInterpolator(Interpolators.getInterpolator()).withEndAction(new ARunnableS90S0100000_5(this, 162));
    }
}
