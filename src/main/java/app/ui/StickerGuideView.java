/*
 * Owns a floating guide text view that is shown at a given position over the sticker editor and
 * hidden on the next touch. The constructor builds the text but leaves it without a parent.
 * EditLayoutGuideRunnable adds it to contentLayout, and both showAt and ShowGuideRunnable act only
 * while it has a parent. As a gesture listener of priority 100, it removes the guide in onDown on
 * any touch; its other gesture and sticker callbacks are empty.
 */
package app.ui;

import lambdas.OneArgAnimatorAdapter;
import lambdas.OneArgRunnable;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class StickerGuideView extends BaseTapGestureListener implements GestureAction {
    public static final int NONE = 0;
    public final FrameLayout parentLayout;
    public final FrameLayout contentLayout;
    public final TuxTextView guideText;

    /**
     * The 150 ms fade-out starts first, and then the text is detached from its ViewGroup at once.
     * After this, showAt does nothing until the text is added back.
     */
    public final void hideGuide() {
        this.guideText.animate().alpha(0.0F).setDuration(150L).setInterpolator(Interpolators.standard())
                .setListener(new OneArgAnimatorAdapter(this, 24)).start();
        if (this.guideText.getParent() != null) {
            ViewParent parent = this.guideText.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                if (group != null) {
                    ViewHelpers.detachFrom(guideText, group);
                }

            }
        }
    }

    @Override
    public final int getPriority() {
        return 100;
    }

    @Override
    public final void onTapUp() {
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        this.hideGuide();
        // Hides the guide on every down event; the return value is whether this object is a
        // LegacyEditorMarker.
        return (Object) this instanceof LegacyEditorMarker;
    }

    @Override
    public final void onSingleTap(MotionEvent e) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int id) {
    }

    @Override
    public final void onDeselected(int id) {
    }

    @Override
    public final void onRotate(float angle, int id, RectF bounds) {
    }

    @Override
    public final void onTransform(int id, StickerType type, float centerX, float centerY, RectF originalBounds, float transformDegree) {
    }

    @Override
    public final void onRemove(int id) {
    }

    @Override
    public final void onEdit(int id) {
    }

    @Override
    public final void onEditEnd() {
    }

    @Override
    public final void onVisibilityChanged(int id, boolean visible) {
    }

    @Override
    public final void onStyleChanged(int id, StickerType type) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onMove(int id, float x, float y, RectF originalBounds) {
    }

    @Override
    public final void onScaleEnd() {
    }

    @Override
    public final void onAttach(int id, StickerType type, float centerX, float centerY) {
    }

    @Override
    public final void onFocusLost() {
    }

    @Override
    public final void onFocusGained() {
    }

    @Override
    public final void onDelete(int id) {
    }

    public StickerGuideView(Context context, FrameLayout parentLayout, FrameLayout contentLayout) {
        this.parentLayout = parentLayout;
        this.contentLayout = contentLayout;
        TuxTextView textView = new TuxTextView(context, null, 6, 0);
        // -2 by -2 is WRAP_CONTENT both ways, so the text sizes to its content, and
        // EditLayoutGuideRunnable later caps its width.
        ViewHelpers.setLayoutParamsCompat(textView, new FrameLayout.LayoutParams(-2, -2));
        // 17 is Gravity.CENTER, which centres wrapped lines.
        textView.setGravity(17);
        textView.setTuxFont(82);
        textView.setTextColorRes(R.attr.e5);
        ViewHelpers.setVisibilityCompat(textView, 4);
        textView.setShadowLayer(5.0F, 2.0F, 2.0F, R.attr.dt);
        this.guideText = textView;
    }

    public final void showAt(float x, float y, final Integer duration, GuideViewCallback callback) {
        // Without a parent the call does nothing, and the callback is not run.
        if (this.guideText.getParent() != null) {
            ViewHelpers.setPositionX(this.guideText, x);
            ViewHelpers.setPositionY(this.guideText, y);
            ViewHelpers.setAlphaCompat(this.guideText, 0.0F);
            ViewHelpers.setVisibilityCompat(this.guideText, 0);
            // The callback runs after positioning and before the fade-in starts.
            if (callback != null) {
                callback.applyTo(this.guideText);
            }

            this.guideText.animate().alpha(1.0F).setDuration(150L).setListener(new OneArgAnimatorAdapter(this, 25))
                    .setInterpolator(Interpolators.standard()).start();
            // Schedules a follow-up on the text view after duration milliseconds, or after 3000
            // when duration is null. The 150 ms fade-in has already started by then.
            HandlerHook.viewPostDelay(guideText, new OneArgRunnable(this, 143),
                    duration != null ? duration.intValue() : 3000L);
        }
    }
}
