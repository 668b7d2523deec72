/*
 * Vertical card with a title, a content slot and a footer slot; the content slot gets an 8 dp
 * rounded themed background at construction. Setters swap the single child of each slot or set the
 * title, and setHighlighted adds or removes a 1 dp outline drawn on that same background.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SectionCardView extends LinearLayout {
    public final GradientDrawable cardBackground;
    public final ViewGroup contentContainer;
    public final ViewGroup footerContainer;
    /**
     * Set to true on the first highlight and not reset afterwards; it only gates whether
     * un-highlighting clears the stroke.
     */
    public boolean isHighlighted;
    public final TuxTextView titleText;

    public SectionCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LinearLayout.inflate(context, R.layout.da2, this);
        setOrientation(1);
        // Width matches the parent and height wraps content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
        this.titleText = (TuxTextView) findViewById(R.id.ghu);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.ghq);
        this.contentContainer = viewGroup;
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.colorAttr = R.attr.bu;
        gradientDrawableBuilder.cornerRadius = DpConverter2.dpToPx(8);
        viewGroup.setBackground(gradientDrawableBuilder.build(viewGroup.getContext()));
        this.footerContainer = (ViewGroup) findViewById(R.id.ghr);
        Drawable background = this.contentContainer.getBackground();
        // Kept only if the built background is a GradientDrawable; otherwise it is null and every
        // highlight change leaves the background alone.
        this.cardBackground = background instanceof GradientDrawable ? (GradientDrawable) background : null;
    }

    /**
     * Turning highlighting on sets a stroke; turning it off clears it only if highlighting was
     * ever turned on.
     */
    public final void setHighlighted(boolean z) {
        GradientDrawable gradientDrawable;
        if (z) {
            this.isHighlighted = true;
            GradientDrawable gradientDrawable2 = this.cardBackground;
            if (gradientDrawable2 != null) {
                // mutate detaches the drawable from shared constant state, so the stroke does not
                // leak to other drawables built from the same state.
                gradientDrawable2.mutate();
            }
            // If the z2 attribute resolves to no color, no stroke is drawn even though the flag is
            // already set.
            Integer color = ThemeAttrResolver2.resolveColor(R.attr.z2, getContext());
            if (color != null) {
                int intValue = color.intValue();
                GradientDrawable gradientDrawable3 = this.cardBackground;
                if (gradientDrawable3 != null) {
                    gradientDrawable3.setStroke(DimenUtils3.roundToInt(DpConverter2.dpToPx(1)), intValue);
                    return;
                }
                return;
            }
            return;
        }
        // Zero width and zero color remove the outline.
        if (this.isHighlighted && (gradientDrawable = this.cardBackground) != null) {
            gradientDrawable.setStroke(0, 0);
        }
    }

    /**
     * Clearing first keeps exactly one child in the slot; the footer setter below follows the same
     * rule.
     */
    public final void setContentFieldView(View view) {
        ViewUtils5.removeAllViews(this.contentContainer);
        this.contentContainer.addView(view);
    }

    public final void setFooterFieldView(View view) {
        ViewUtils5.removeAllViews(this.footerContainer);
        this.footerContainer.addView(view);
    }

    public final void setTitleText(CharSequence charSequence) {
        this.titleText.setText(charSequence);
    }
}
