/*
 * Progress row that fits its bar into the space the labels leave. onMeasure measures the value and
 * title at their natural width, then picks a bar width between 80 and 150 dp, hides the bar, or as
 * a last resort narrows or blanks the title. A negative progressRatio skips all this and just
 * hides the bar. Callers set progressRatio and the text fields directly, and changes appear at the
 * next measure.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SurpriseProgressView extends LinearLayout {
    public float progressRatio;
    /**
     * endMargin and labelGap are 4 dp each; maxBarWidth and minBarWidth bound the bar at 150 and
     * 80 dp.
     */
    public final float endMargin;
    public final float labelGap;
    public final float maxBarWidth;
    public final float minBarWidth;
    public final View progressFill;
    public final FrameLayout progressTrack;
    public String titleText;
    public final TuxTextView titleView;
    public String valueText;
    public final TuxTextView valueView;

    public SurpriseProgressView(int styleResId, Context context) {
        super(context, null, 0);
        this.titleText = "Surprise set ";
        this.valueText = "";
        this.maxBarWidth = DimensionUtils.dpToPx(150);
        this.minBarWidth = DimensionUtils.dpToPx(80);
        this.endMargin = DimensionUtils.dpToPx(4f);
        this.labelGap = DimensionUtils.dpToPx(4f);
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, styleResId);
        LayoutInflater layoutInflater = ViewUtils5.getLayoutInflater(context);
        LayoutInflater layoutInflater1 = layoutInflater.cloneInContext(contextThemeWrapper);
        if(layoutInflater1 != null) {
            ViewUtils5.inflate(R.layout.bz6, layoutInflater1, this);
        }

        View view = this.findViewById(R.id.fbz);
        this.titleView = (TuxTextView)view;
        view = this.findViewById(R.id.s3o);
        this.valueView = (TuxTextView)view;
        view = this.findViewById(R.id.vm1);
        this.progressTrack = (FrameLayout)view;
        view = this.findViewById(R.id.rii);
        this.progressFill = view;
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.cornerRadius = DimensionUtils.dpToPx(3f);
        gradientDrawableBuilder.colorAttr = R.attr.zb;
        ((View)this.progressTrack).setBackground(gradientDrawableBuilder.build(context));
        gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.cornerRadius = DimensionUtils.dpToPx(3f);
        gradientDrawableBuilder.colorAttr = R.attr.lu;
        this.progressFill.setBackground(gradientDrawableBuilder.build(context));
    }

    private final void setProgressBarWidth(float targetWidth) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.progressTrack.getLayoutParams();
        layoutParams.width = ((int)targetWidth);
        // Weight 0 stops the LinearLayout from stretching the track past the fixed width.
        layoutParams.weight = 0f;
        ViewUtils5.applyLayoutParams(this.progressTrack, layoutParams);
        // No clamp is needed because onMeasure returns early for negative ratios before calling
        // this.
        int fillWidth = (int)(targetWidth * this.progressRatio);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams)this.progressFill.getLayoutParams();
        layoutParams1.width = fillWidth;
        ViewUtils5.applyFrameLayoutParams(this.progressFill, layoutParams1);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Clearing any earlier title limit lets each pass measure the title's full width again.
        if(this.titleView.getMaxWidth() != Integer.MAX_VALUE) {
            this.titleView.setMaxWidth(Integer.MAX_VALUE);
        }

        // A negative ratio means no bar at all; the labels then keep their full text.
        if(this.progressRatio < 0f) {
            ViewVisibilityUtils3.hideView(this.progressTrack);
            this.titleView.setText(this.titleText);
            this.valueView.setText(this.valueText);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // The spec size is taken whatever the mode, so the branch chosen depends only on that
        // number.
        float width = View.MeasureSpec.getSize(widthMeasureSpec);
        this.valueView.setText(this.valueText);
        // A width spec of 0 is UNSPECIFIED with no size, which yields the label's natural width.
        this.valueView.measure(0, heightMeasureSpec);
        float valueWidth = ((float)this.valueView.getMeasuredWidth()) + this.labelGap;
        this.titleView.setText(this.titleText);
        this.titleView.measure(0, heightMeasureSpec);
        float labelsWidth = ((float)this.titleView.getMeasuredWidth()) + valueWidth;
        // Example at density 1: width 300 with value 40 (44 with the gap) and title 60 leaves
        // 300-104-4 = 192, so the bar is capped at 150; width 200 gives 92 and a 92 px bar; width
        // 150 gives 42, which hides it.
        float availableWidth = width - labelsWidth - this.endMargin;
        if(availableWidth >= this.maxBarWidth) {
            this.setProgressBarWidth(this.maxBarWidth);
            ViewUtils5.setViewVisibility(0, this.progressTrack);
            this.titleView.setText(this.titleText);
            this.valueView.setText(this.valueText);
        }
        else if(availableWidth >= this.minBarWidth) {
            this.setProgressBarWidth(availableWidth);
            ViewUtils5.setViewVisibility(0, this.progressTrack);
            this.titleView.setText(this.titleText);
            this.valueView.setText(this.valueText);
        }
        else if(availableWidth > 0f) {
            // 8 is View.GONE, so the hidden track frees its space for the labels.
            ViewUtils5.setViewVisibility(8, this.progressTrack);
            this.titleView.setText(this.titleText);
            this.valueView.setText(this.valueText);
        }
        else {
            // No room for the bar: the title gets whatever the value text leaves.
            ViewUtils5.setViewVisibility(8, this.progressTrack);
            // valueWidth already includes the gap; with width 100 and the labels above, the title
            // may use 56 px.
            float titleMaxWidth = width - valueWidth;
            if(titleMaxWidth > 0f) {
                this.titleView.setMaxWidth(((int)titleMaxWidth));
                this.titleView.setText(this.titleText);
                this.valueView.setText(this.valueText);
            }
            else {
                // Nothing is left for the title, so only the value is shown.
                this.titleView.setText("");
                this.valueView.setText(this.valueText);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Colour and font go to both labels; requestLayout reruns onMeasure so the label widths are
     * remeasured with the new font.
     */
    public final void setStyle(ProgressBarStyle style) {
        int textColor = style.textColor;
        this.titleView.setTextColorRes(textColor);
        this.valueView.setTextColorRes(textColor);
        int textTuxFont = style.textTuxFont;
        this.titleView.setTuxFont(textTuxFont);
        this.valueView.setTuxFont(textTuxFont);
        this.requestLayout();
    }
}
