/*
 * Builds a vertical card with a title, a content area and a footer area. Its children are inflated
 * lazily by inflate, from one of two layouts chosen by CardStyle4. Every setter uses views that
 * exist only after inflate has run. The content area gets a themed background with 8 dp corners.
 * That background is kept as cardBackground, so setStrokeEnabled can add or remove a 1 dp outline
 * on it.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SectionCardView2 extends LinearLayout {
    public GradientDrawable cardBackground;
    public ViewGroup contentField;
    public ViewGroup footerField;
    /**
     * Only the first inflate call takes effect; later calls, with any style, return at once.
     */
    public boolean inflated;
    /**
     * Set on enabling and never cleared, so disabling removes a stroke only if one was once
     * requested.
     */
    public boolean strokeApplied;
    public TuxTextView titleView;

    public final void setContentFieldView(View view) {
        // Old children are removed first, so the area always holds just the given view.
        ViewUtils5.removeAllViews(this.contentField);
        this.contentField.addView(view);
    }

    public final void setFooterFieldView(View view) {
        ViewUtils5.removeAllViews(this.footerField);
        this.footerField.addView(view);
    }

    public final void setTitleText(CharSequence charSequence) {
        this.titleView.setText(charSequence);
    }

    public final void setTitleTextFont(int i) {
        this.titleView.setTuxFont(i);
    }

    public final void setTitleTextMargin(int i) {
        ViewGroup.LayoutParams layoutParams = this.titleView.getLayoutParams();
        // The margin is applied only when the title's layout params support margins; the dp value
        // is converted to px, rounded, and used for both start and end.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                marginLayoutParams.setMarginStart(DimensionUtils2.roundToInt(DpConverter2.dpToPx(i)));
                marginLayoutParams.setMarginEnd(DimensionUtils2.roundToInt(DpConverter2.dpToPx(i)));
                ViewUtils5.updateLayoutParams(this.titleView, marginLayoutParams);
            }
        }
    }

    public final void inflate(CardStyle4 cardStyle4) {
        if (this.inflated) {
            return;
        }
        this.inflated = true;
        int i;
        switch (cardStyle4) {
            case EFFECT_IMG_CREATOR:
                i = R.layout.da1;
                break;
            case DEFAULT:
                i = R.layout.da0;
                break;
            default:
                // Thrown for a style constant that has no layout.
                throw new NoWhenBranchException();
        }
        // The chosen layout is inflated straight into this view as its parent.
        LinearLayout.inflate(getContext(), i, this);
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
        this.titleView = (TuxTextView) findViewById(R.id.ghu);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.ghq);
        this.contentField = viewGroup;
        BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
        backgroundBuilder.colorAttr = R.attr.zc;
        backgroundBuilder.cornerRadius = DpConverter2.dpToPx(8);
        viewGroup.setBackground(backgroundBuilder.build(this.contentField.getContext()));
        this.footerField = (ViewGroup) findViewById(R.id.ghr);
        Drawable background = this.contentField.getBackground();
        // Kept only if the built background is a GradientDrawable; otherwise it is null and stroke
        // changes do nothing.
        this.cardBackground = background instanceof GradientDrawable ? (GradientDrawable) background : null;
    }

    public final void setStrokeEnabled(boolean z) {
        if (z) {
            this.strokeApplied = true;
            GradientDrawable gradientDrawable = this.cardBackground;
            if (gradientDrawable != null) {
                // mutate gives this drawable its own state, so the stroke does not change other
                // drawables that share it.
                gradientDrawable.mutate();
            }
            Integer color = ThemeAttrResolver2.resolveColor(R.attr.z2, getContext());
            // If the stroke colour attribute does not resolve, no stroke is drawn, yet
            // strokeApplied is already true.
            if (color != null) {
                int intValue = color.intValue();
                GradientDrawable gradientDrawable2 = this.cardBackground;
                if (gradientDrawable2 != null) {
                    gradientDrawable2.setStroke(DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(1))), intValue);
                    return;
                }
                return;
            }
            return;
        }
        if (this.strokeApplied) {
            GradientDrawable gradientDrawable3 = this.cardBackground;
            if (gradientDrawable3 != null) {
                // A width of 0 removes the outline.
                gradientDrawable3.setStroke(0, 0);
            }
        }
    }

    public SectionCardView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
