/*
 * A selectable spec tag that inflates layout azf into itself and keeps its title text and border
 * view. setInputState redraws the border with a 5 dp radius and two 4 dp values, then recolors the
 * title from its second flag. The whole title is recolored, or, when useSpanColor is set, only
 * characters 0 to spanEnd.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SkuTagView extends SchoolInputLayout {
    public final TuxTextView titleView;
    public final View borderView;
    public TuxTextView subTextView;
    public int spanEnd;
    public boolean useSpanColor;

    /**
     * Chooses theme attribute a10 when z is set and a0r otherwise; a null resolution leaves the
     * title as it is. The span uses flag 18, SPAN_INCLUSIVE_INCLUSIVE. If setSpan throws, for
     * example when spanEnd is past the text length, the text is set back without the span.
     */
    private final void setTextStyle(boolean z) {
        Integer color;
        if (z) {
            color = ThemeAttrResolver2.resolveColor(R.attr.a10, getContext());
        } else {
            color = ThemeAttrResolver2.resolveColor(R.attr.a0r, getContext());
        }
        int intValue;
        if (color != null) {
            intValue = color;
            if (!useSpanColor) {
                titleView.setTextColor(color.intValue());
                return;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(titleView.getText());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(intValue);
            int i = spanEnd;
            try {
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, i, 18);
            } catch (Throwable unused) {
            }
            titleView.setText(spannableStringBuilder);
        }
    }

    @Override
    public void setChildViewAlpha(float f) {
        ViewUtils5.setAlpha(this.titleView, f);
        // subTextView may be unset, so it is faded only when present.
        TuxTextView tuxTextView = this.subTextView;
        if (tuxTextView != null) {
            ViewUtils5.setAlpha(tuxTextView, f);
        }
    }

    @Override
    public final void setInputState(boolean z, boolean z2) {
        View view = this.borderView;
        float radius = DpConverter2.dpToPx(5);
        Integer valueOf = 4;
        updateBorderBackground(view, z, z2, radius, DpConverter2.dpToPx(valueOf), DpConverter2.dpToPx(valueOf));
        setTextStyle(z2);
    }

    public SkuTagView(Context context, AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, defStyleAttr);
        // -2 is WRAP_CONTENT for width and height; the minimum width is 48 dp rounded to pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
        LayoutParamsHook.beforeSetLayoutParams(this);
        setLayoutParams(layoutParams);
        setMinWidth(DimensionUtils2.round(DpConverter2.dpToPx(48)));
        SkuPreloadManager.inflate(context, R.layout.azf, this, true);
        this.titleView = (TuxTextView) findViewById(R.id.uu0);
        this.borderView = findViewById(R.id.utq);
    }
}
