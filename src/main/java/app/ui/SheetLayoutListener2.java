/*
 * Runs layout work after a global layout pass, chosen by kind. Kind 0 trims a profile header's
 * description to fit beside a LinearLayout, or moves that view below R.id.rc1 when there is no
 * room. Kind 1 reads a bottom sheet's measured and peek heights, derives its half-expanded height
 * and starts a 300 ms animator. Kind 0 unregisters itself on its first call, while kind 1 stays
 * registered until both heights are positive.
 */
package app.ui;

import app.callbacks.MergedAnimatorAdapter;
import app.callbacks.MergedUpdateListener;
import app.callbacks.MergedViewListener;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.commercialize.profile.AdNewFakeUserProfileHeaderWidget;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Global layout listener shared by two screens; {@code kind} selects the behaviour.
 */
public class SheetLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    /**
     * LinearLayout for kind 0, BottomSheetHost3 for kind 1.
     */
    public Object layout;
    /**
     * AdNewFakeUserProfileHeaderWidget for kind 0; for kind 1, the View whose tree observer holds
     * this listener.
     */
    public Object widget;

    public SheetLayoutListener2(Object layout, Object widget, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.widget = widget;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                ellipsizeDescription(this);
                return;
            case 1:
                startPeekAnimation(this);
                return;
            default:
                return;
        }
    }

    /** Cuts the description's third line so that it and the layout fit side by side, then appends "...". */
    public static final void ellipsizeDescription(SheetLayoutListener2 thisRef) {
        LinearLayout layout = (LinearLayout) thisRef.layout;
        AdNewFakeUserProfileHeaderWidget widget = (AdNewFakeUserProfileHeaderWidget) thisRef.widget;
        // Removed before any check, so this runs at most once per registration even when it
        // returns early.
        ViewUtils5.removeOnGlobalLayoutListener(layout.getViewTreeObserver(), thisRef);
        TextView description = widget.getDescriptionView();
        if (description == null) {
            return;
        }
        if (layout.getVisibility() != View.VISIBLE) {
            // A hidden layout has its layout listener cleared and the text is left as it is.
            ViewUtils5.setLayoutListener(layout, null);
            return;
        }
        final int descriptionWidth = description.getWidth();
        final int ellipsisWidth = layout.getWidth();
        ViewUtils5.setLayoutListener(layout, new MergedViewListener(description, widget, 5));
        Paint paint = description.getPaint();
        if (description.getLayout() != null) {
            // Index 2 is the third line; lineStart stays fixed and only lineEnd shrinks below.
            int lineStart = description.getLayout().getLineStart(2);
            int lineEnd = description.getLayout().getLineEnd(2);
            if (descriptionWidth > ellipsisWidth + paint.measureText("...")) {
                // Drops one character from lineEnd at a time until the third line's width plus
                // "..." plus the layout width fits in descriptionWidth; with width 600, layout 150
                // and "..." at 20, trimming continues while the line measures over 430.
                while (descriptionWidth - paint.measureText(description.getText().subSequence(lineStart, lineEnd).toString()) < paint.measureText("...") + ellipsisWidth) {
                    lineEnd--;
                }
            } else {
                // Not enough room: place the view below and to the end of R.id.rc1 instead.
                ConstraintSetBuilder set = new ConstraintSetBuilder();
                set.copyFrom((ConstraintLayout) widget.contentLayout);
                set.clear(R.id.mxv);
                set.connect(R.id.mxv, 4, R.id.rc1, 4);
                set.connect(R.id.mxv, 6, R.id.rc1, 7);
                set.constrainWidth(R.id.mxv, -2);
                set.constrainHeight(R.id.mxv, -2);
                set.applyTo((ConstraintLayout) widget.contentLayout);
            }
            StringBuilder tail = new StringBuilder();
            String desc = widget.aweme == null ? null : widget.aweme.getDesc();
            // lineEnd indexes the view's text but is applied to the aweme description, so both
            // must hold the same string; everything up to lineEnd, first two lines included, is
            // kept before "...".
            tail.append(desc == null ? null : desc.substring(0, lineEnd)).append("...");
            description.setText(tail.toString());
        } else {
            String descText = widget.aweme == null ? null : widget.aweme.getDesc();
            // With no text layout yet, the full description is shown untrimmed.
            description.setText(descText);
        }
    }

    /** Once the sheet and its peek height are measured, stores the heights and starts the peek animation. */
    public static final void startPeekAnimation(SheetLayoutListener2 thisRef) {
        BottomSheetHost3 host = (BottomSheetHost3) thisRef.layout;
        Fragment fragment = host.sheetFragment;
        if (fragment == null) {
            return;
        }
        View sheetView = fragment.getView();
        if (sheetView == null) {
            return;
        }
        int sheetHeight = sheetView.getMeasuredHeight();
        BottomSheetHost3 sheetHost = (BottomSheetHost3) thisRef.layout;
        BottomSheetBehavior behavior = sheetHost.getBehavior();
        if (behavior == null) {
            return;
        }
        int peekHeight = behavior.getPeekHeight();
        // Returning here keeps the listener registered, so the check repeats on the next layout
        // pass until both heights are measured.
        if (sheetHeight <= 0 || peekHeight <= 0) {
            return;
        }
        ViewUtils5.removeOnGlobalLayoutListener(((View) thisRef.widget).getViewTreeObserver(), thisRef);
        host = (BottomSheetHost3) thisRef.layout;
        host.sheetHeight = sheetHeight;
        host.peekHeight = peekHeight;
        // Level 3 or above uses the peek height; otherwise 73% of the sheet, so a 1000 px sheet
        // gives 730.
        host.halfExpandedHeight = CountLevelGate.getLevel() >= 3 ? (float) peekHeight : (float) sheetHeight * 0.73f;
        host = (BottomSheetHost3) thisRef.layout;
        host.sheetHeightDp = DimensionUtils2.pxToDp(host.sheetHeight * host.density);
        // All heights are written to the host before the animator starts.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(300L);
        animator.setInterpolator(InterpolatorFactory3.createInterpolator());
        sheetHost = (BottomSheetHost3) thisRef.layout;
        animator.addUpdateListener(new MergedUpdateListener(sheetHost, 16));
        animator.addListener(new MergedAnimatorAdapter(sheetHost, 4));
        animator.start();
    }
}
