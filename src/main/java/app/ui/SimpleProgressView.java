/*
 * Compact progress row: title and value labels plus a rounded track whose fill width follows
 * progressRatio. The constructor inflates the layout through an inflater themed with styleResId
 * and colours the track and fill from theme attributes. onMeasure then fixes the track at 70 dp
 * before the normal measure, so callers who change progressRatio directly need a new layout pass
 * to see it.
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

public final class SimpleProgressView extends LinearLayout {
    public float progressRatio;
    public final View progressFill;
    public final FrameLayout progressTrack;
    public String titleText;
    public final TuxTextView titleView;
    public String valueText;
    public final TuxTextView valueView;

    public SimpleProgressView(int styleResId, Context context) {
        super(context, null, 0);
        this.titleText = "";
        this.valueText = "";
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, styleResId);
        LayoutInflater layoutInflater = ViewUtils5.getLayoutInflater(context);
        // Cloning the inflater into the themed wrapper makes the inflated views resolve their
        // attributes from styleResId.
        LayoutInflater layoutInflater1 = layoutInflater.cloneInContext(contextThemeWrapper);
        if(layoutInflater1 != null) {
            ViewUtils5.inflate(R.layout.bz5, layoutInflater1, this);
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

    /**
     * The track must sit in a LinearLayout and the fill in a FrameLayout, or the layout-params
     * casts fail.
     */
    private final void setProgressBarWidth(float targetWidth) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.progressTrack.getLayoutParams();
        layoutParams.width = ((int)targetWidth);
        ViewUtils5.applyLayoutParams(this.progressTrack, layoutParams);
        // Example: a 210 px track at ratio 0.5 gives a 105 px fill; only the lower bound is
        // clamped, so a negative ratio gives 0.
        int fillWidth = (int)(targetWidth * this.progressRatio);
        if(fillWidth < 0) {
            fillWidth = 0;
        }

        FrameLayout.LayoutParams fillLayoutParams = (FrameLayout.LayoutParams)this.progressFill.getLayoutParams();
        fillLayoutParams.width = fillWidth;
        ViewUtils5.applyFrameLayoutParams(this.progressFill, fillLayoutParams);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Widths are applied before super.onMeasure so this same pass measures the track at 70 dp
        // and shows it.
        this.setProgressBarWidth(DimensionUtils.dpToPx(70));
        ViewUtils5.setViewVisibility(0, this.progressTrack);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Colour and font go to both labels; requestLayout follows because a font change can alter the
     * text size.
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
