/*
 * A single-line pill-shaped TuxTextView for SKU text, built fully in code. The constructor sets
 * size limits, font, colors, padding, background and layout params. setSkuText ignores null or
 * blank input, so the last valid text stays shown. The corner radius comes from a dimension
 * resource and falls back to 0 if the lookup fails.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.CancellationException;

import kotlin.text.StringsKt;

public final class SkuTextView extends TuxTextView {
    public SkuTextView(Context context) {
        super(context, (AttributeSet) null, 6, 0);
        Float f;
        // The text is capped at 180dp and one line, and longer text ends in an ellipsis.
        setMaxWidth(DimensionUtils2.toPx(DpConverter2.toDp((Number) 180)));
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        float f2 = 0.0f;
        // Resource lookup errors give a square-cornered background instead of failing.
        // CancellationException is rethrown so coroutine cancellation still propagates.
        try {
            f = Float.valueOf(context.getResources().getDimension(R.dimen.s4));
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable unused) {
            f = null;
        }
        if (f != null) {
            f2 = f.floatValue();
        }
        setTuxFont(61);
        // Text and background colors are resolved from the theme attributes R.attr.a0s and
        // R.attr.zc of the given context.
        setTextColorRes(ThemeUtils.resolveColor(R.attr.a0s, context));
        setPadding(DimensionUtils2.toPx(DpConverter2.toDp((Number) 6)), 0, DimensionUtils2.toPx(DpConverter2.toDp((Number) 6)), 0);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.defaultColor = ThemeUtils.resolveColor(R.attr.zc, context);
        gradientDrawableBuilder.cornerRadius = f2;
        setBackgroundDrawable(gradientDrawableBuilder.build(context));
        setGravity(16);
        // -2 is WRAP_CONTENT for the width; the height is fixed at 26dp.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, DimensionUtils2.toPx(DpConverter2.toDp((Number) 26)));
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
    }

    public final void setSkuText(String str) {
        // Null, empty or whitespace-only strings leave the current text unchanged.
        if (str == null || StringsKt.isBlank(str)) {
            return;
        }
        setText(str);
    }
}
