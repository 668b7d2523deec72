/*
 * Abstract ConstraintLayout base for school input fields. It supplies a factory for a hidden,
 * single-line trailing label, and a method that draws a rounded 1dp border, solid or dashed, in
 * one of two theme colors and then dims the children. Subclasses implement the alpha hook and
 * setInputState.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public abstract class SchoolInputLayout extends ConstraintLayout {
    public SchoolInputLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public final TuxTextView createTrailingTextView() {
        TuxTextView tuxTextView = new TuxTextView(getContext(), null, 6, 0);
        // -2 is WRAP_CONTENT and 0 is PARENT_ID, which pins the label to the parent's top-end
        // corner.
        ConstraintLayoutParams constraintLayoutParams = new ConstraintLayoutParams(-2, -2);
        // 8388613 is Gravity.END; the later setGravity(17), which is Gravity.CENTER, replaces it.
        tuxTextView.setGravity(8388613);
        constraintLayoutParams.topToTop = 0;
        constraintLayoutParams.endToEnd = 0;
        ViewUtils5.setConstraintLayoutParams(tuxTextView, constraintLayoutParams);
        tuxTextView.setMaxLines(1);
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        // The label is capped at 48dp wide and one line, so longer text ends in an ellipsis.
        tuxTextView.setMaxWidth(DimensionUtils2.px(DpConverter2.dp(48)));
        RtlUtils4.setPaddings(tuxTextView, DimensionUtils2.px(DpConverter2.dp(3)), DimensionUtils2.px(DpConverter2.dp(1)), DimensionUtils2.px(DpConverter2.dp(3)), DimensionUtils2.px(DpConverter2.dp(1)), 16);
        tuxTextView.setGravity(17);
        tuxTextView.setTextColorRes(R.attr.gf);
        tuxTextView.setTuxFont(92);
        // The label starts GONE (8), so callers must change its visibility to show it.
        ViewUtils5.setVisibility(tuxTextView, 8);
        return tuxTextView;
    }

    /**
     * With z true, the dash width and gap are 0, which GradientDrawable draws as a solid line, and
     * children stay fully opaque. With z false, f2 and f3 become the dash and gap in pixels (for
     * example 4 and 2), and children drop to 40% alpha. z2 picks the a10 color attribute over za,
     * and falls back to 0, a fully transparent color, when the attribute does not resolve.
     */
    public final void updateBorderBackground(View view, boolean z, boolean z2, float f, float f2, float f3) {
        Integer valueOf;
        if (z2) {
            Integer resolveAttr = ThemeAttrResolver2.resolveAttr(R.attr.a10, getContext());
            if (resolveAttr != null) {
                valueOf = Integer.valueOf(resolveAttr.intValue());
            } else {
                valueOf = 0;
            }
        } else {
            Integer resolveAttr2 = ThemeAttrResolver2.resolveAttr(R.attr.za, getContext());
            if (resolveAttr2 != null) {
                valueOf = Integer.valueOf(resolveAttr2.intValue());
            } else {
                valueOf = 0;
            }
        }
        int intValue = valueOf.intValue();
        Pair pair = z ? new Pair(Float.valueOf(0.0f), Float.valueOf(0.0f)) : new Pair(Float.valueOf(f2), Float.valueOf(f3));
        float floatValue = ((Number) pair.getFirst()).floatValue();
        float floatValue2 = ((Number) pair.getSecond()).floatValue();
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A new drawable is built on every call and replaces the view's previous background.
        gradientDrawable.setStroke(DimensionUtils2.px(DpConverter2.dp(Integer.valueOf(1))), intValue, floatValue, floatValue2);
        gradientDrawable.setCornerRadius(f);
        view.setBackground(gradientDrawable);
        if (z) {
            setChildViewAlpha(1.0f);
        } else {
            setChildViewAlpha(0.4f);
        }
    }

    /**
     * updateBorderBackground calls this after it sets the border.
     */
    public abstract void setChildViewAlpha(float f);

    public abstract void setInputState(boolean z, boolean z2);
}
