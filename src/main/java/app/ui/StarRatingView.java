/*
 * Horizontal, vertically centered row of a filled star icon, a text label and a thin end icon,
 * built in code with no inflation. Only the label is kept as a field, so callers change its text
 * through titleView; both icons are fixed at construction.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class StarRatingView extends LinearLayout {
    /**
     * The only child exposed; starts with no text.
     */
    public final TuxTextView titleView;

    public StarRatingView(Context context) {
        super(context, null, 0);

        // 12 by 12 after DpConverter2.toDp and DimensionUtils2.toPixels, with the star tinted from
        // the n_ attribute.
        TuxIconView starIcon = new TuxIconView(context, null, R.attr.xb);
        starIcon.setId(LinearLayout.generateViewId());
        ViewUtils5.applyLayoutParams(starIcon, new LinearLayout.LayoutParams(
                DimensionUtils2.toPixels(DpConverter2.toDp(Integer.valueOf(12))),
                DimensionUtils2.toPixels(DpConverter2.toDp(Integer.valueOf(12)))));
        starIcon.setIconRes(R.raw.icon_star_fill);
        starIcon.setTintColorRes(R.attr.n_);

        TuxTextView titleView = new TuxTextView(context, null, 6, 0);
        titleView.setId(LinearLayout.generateViewId());
        // -2 is LayoutParams.WRAP_CONTENT, so the label sizes to its text; the 4 dp start margin
        // keeps it off the star.
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(-2, -2);
        titleLp.setMarginStart(DimensionUtils2.toPixels(DpConverter2.toDp(Integer.valueOf(4))));
        ViewUtils5.applyMarginParams(titleView, titleLp);
        titleView.setTextColorRes(R.attr.a0u);
        titleView.setTuxFont(61);
        this.titleView = titleView;

        TuxIconView endIcon = new TuxIconView(context, null, R.attr.xb);
        endIcon.setId(LinearLayout.generateViewId());
        int size1 = DimensionUtils2.toPixels(DpConverter2.toDp(Integer.valueOf(1)));
        int size12dp = DimensionUtils2.toPixels(DpConverter2.toDp(Integer.valueOf(12)));
        // 1 wide and 12 tall after conversion; gravity 16 is Gravity.CENTER_VERTICAL, centering it
        // in the row.
        LinearLayout.LayoutParams endLp = new LinearLayout.LayoutParams(size1, size12dp);
        endLp.gravity = 16;
        ViewUtils5.applyLayoutParams(endIcon, endLp);
        IconDrawableBuilder iconBuild = new IconDrawableBuilder();
        iconBuild.drawableRes = R.drawable.b7j;
        iconBuild.tintAttrRes = R.attr.mt;
        endIcon.setTuxIcon(iconBuild);

        // Orientation 0 is LinearLayout.HORIZONTAL; the add order below, star then label then end
        // icon, is the children's order along the row.
        setId(R.id.uk3);
        setOrientation(0);
        setGravity(16);
        addView(starIcon);
        addView(titleView);
        addView(endIcon);
    }
}
