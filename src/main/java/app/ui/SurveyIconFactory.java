/*
 * Builds the survey close button and an inline star span; both methods are static, so INSTANCE is
 * not needed to call them.
 */
package app.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SurveyIconFactory {
    public static final SurveyIconFactory INSTANCE = new SurveyIconFactory();

    public static TuxIconView createCloseIcon(Context context) {
        int size = DimensionUtils2.roundToPx(DpConverter2.dpToPx(20));
        int btnSize = DimensionUtils2.roundToPx(DpConverter2.dpToPx(20));
        int margin = DimensionUtils2.roundToPx(DpConverter2.dpToPx(4));
        int padding = 0;
        // Variant 1 gives a 32 dp view with 6 dp padding and 2 dp margins; otherwise the view
        // stays 20 dp, with 8 dp margins on the new UI and 4 dp on the old.
        int variant = ((Number) ExperimentSetting4875.VALUE.getValue()).intValue();
        if (variant == 1) {
            size = SurveyDimens.largeIconSize;
            margin = SurveyDimens.smallMargin;
            padding = SurveyDimens.iconPadding;
        } else if (AppUiVersion.isNewUi()) {
            margin = SurveyDimens.mediumPadding;
        }
        // The tint follows only the UI version, never the experiment variant.
        int customTintAttr = AppUiVersion.isNewUi() ? R.attr.a0u : R.attr.a0z;
        TuxIconView iconView = new TuxIconView(context, null, R.attr.xb);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        // Rules 10 and 21 are RelativeLayout.ALIGN_PARENT_TOP and ALIGN_PARENT_END, pinning the
        // button to the top end corner; they only take effect inside a RelativeLayout.
        lp.addRule(10);
        lp.addRule(21);
        lp.topMargin = margin;
        lp.setMarginEnd(margin);
        ViewPaddingUtils.setPadding(iconView, padding, padding, padding, padding, 16);
        ViewUtils5.applyLayoutParams(iconView, lp);
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = R.raw.icon_x_mark_small;
        builder.tintAttr = customTintAttr;
        // The glyph stays 20 dp in every variant: with variant 1, 32 dp minus 6 dp padding on each
        // side leaves exactly 20 dp.
        builder.width = btnSize;
        builder.height = btnSize;
        iconView.setTuxIcon(builder);
        return iconView;
    }

    public static AlignedDrawableSpan createStarIcon(Context context) {
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = R.raw.icon_story_star;
        builder.tintAttr = R.attr.a0r;
        builder.width = DimensionUtils2.roundToPx(DpConverter2.dpToPx(10));
        builder.height = DimensionUtils2.roundToPx(DpConverter2.dpToPx(10));
        TuxIconDrawable iconDrawable = builder.build(context);
        // A drawable draws nothing without bounds, so they are set from its LJII and LJIIIIZZ
        // fields before the span wraps it.
        iconDrawable.setBounds(0, 0, iconDrawable.LJII, iconDrawable.LJIIIIZZ);
        return new AlignedDrawableSpan(iconDrawable, 2);
    }
}
