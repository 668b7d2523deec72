/*
 * Builds a scan entry card in code: a stroked, rounded frame holding a center-cropped cover image,
 * a dark gradient along the bottom, and a bottom row with a magnifying glass icon and a one-line
 * label. The stroke is drawn as this view's foreground. Half-stroke padding on both this view and
 * the inner rounded frame insets the content by one full stroke. When the scan experiment value is
 * non-zero, the icon can be replaced by a drawable from ScanIconFactory.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ScanEntryCard extends FrameLayout {
    public final ImageView coverImage;

    public ScanEntryCard(Context context) {
        super(context, null, 0);

        ImageView imageView;
        RoundedFrameLayout roundedFrameLayout;
        FrameLayout.LayoutParams containerParams;
        LinearLayout contentContainer;
        TuxIconView tuxIconView;
        Drawable iconDrawable;
        TuxTextView tuxTextView;
        int dp38 = (int) ViewUtils.dpToPx(38);
        int dp16 = (int) ViewUtils.dpToPx(16);
        ViewUtils.dpToPx(16);
        int dp8 = (int) ViewUtils.dpToPx(8);
        int dp12 = (int) ViewUtils.dpToPx(12);

        GradientDrawableBuilder strokeBuilder = new GradientDrawableBuilder();
        strokeBuilder.strokeWidth = CardDimens.strokeWidth;
        strokeBuilder.strokeColorRes = R.attr.ys;
        strokeBuilder.cornerRadius = CardDimens.cornerRadius;
        setForeground(strokeBuilder.build(context));

        // This is half the stroke width; for example, a 6 px stroke gives 3 px on each of the two
        // padded layers, 6 px in total.
        int dp1Half = (int) (CardDimens.strokeWidth / 2.0f);
        RtlUtils4.applyPadding(this, dp1Half, dp1Half, dp1Half, dp1Half, 16);

        // The inner frame clips the image and the overlays to the same corner radius as the
        // stroke.
        roundedFrameLayout = new RoundedFrameLayout(context, null);
        roundedFrameLayout.setRadius((int) CardDimens.cornerRadius);
        RtlUtils4.applyPadding(roundedFrameLayout, dp1Half, dp1Half, dp1Half, dp1Half, 16);
        addView(roundedFrameLayout, new FrameLayout.LayoutParams(-1, -1));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.coverImage = imageView;
        roundedFrameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));

        // Children draw in the order they are added, so the shadow sits over the image and the
        // label row sits over the shadow.
        ImageView shadowImage = new ImageView(context);
        shadowImage.setBackground(CardDimens.shadowGradient);
        FrameLayout.LayoutParams shadowParams = new FrameLayout.LayoutParams(-1, dp38);
        // 80 is Gravity.BOTTOM; the 38 dp strip darkens toward the card's bottom edge behind the
        // label.
        shadowParams.gravity = 80;
        roundedFrameLayout.addView(shadowImage, shadowParams);

        contentContainer = new LinearLayout(context);
        // 1 is Gravity.CENTER_HORIZONTAL.
        contentContainer.setGravity(1);

        tuxIconView = new TuxIconView(context, null, R.attr.xb);
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.iconRes = R.raw.icon_scan_magnifying_glass;
        iconBuilder.tintAttr = R.attr.ys;
        tuxIconView.setTuxIcon(iconBuilder);

        int variant = ((Number) ScanExperimentConfig.experimentValue.getValue()).intValue();
        // The experiment drawable replaces the themed icon only if it is non-null; -1 is white as
        // an ARGB color.
        if (variant != 0 && (iconDrawable = ScanIconFactory.createScanIcon(dp16, -1)) != null) {
            tuxIconView.setImageDrawable(iconDrawable);
        }
        contentContainer.addView(tuxIconView, new FrameLayout.LayoutParams(dp16, dp16));

        tuxTextView = new TuxTextView(context, null, 6, 0);
        tuxTextView.setText(context.getString(R.string.ro4));
        tuxTextView.setSingleLine();
        tuxTextView.setMaxLines(1);
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        tuxTextView.setTuxFont(62);
        tuxTextView.setTextColorRes(R.attr.ys);

        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(-2, -1);
        textParams.setMarginStart(CardDimens.startMargin);
        contentContainer.addView(tuxTextView, textParams);

        // The row is 16 dp tall, spans the width less 8 dp on each side, and sits 12 dp above the
        // bottom.
        containerParams = new FrameLayout.LayoutParams(-1, dp16);
        containerParams.gravity = 80;
        containerParams.setMarginStart(dp8);
        containerParams.setMarginEnd(dp8);
        containerParams.bottomMargin = dp12;
        roundedFrameLayout.addView(contentContainer, containerParams);
    }
}
