/*
 * Banner container whose background is a two-color diagonal gradient built from a
 * BannerBackground. The gradient is mirrored for right-to-left layouts and rounded according to
 * the rounded_corners attribute, which is read once in the constructor.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.subscribe.model.BannerBackground;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubBannerLayout extends ConstraintLayout {
    public final int roundedCorners;

    public SubBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.RtlAwareSubFestBanner);
        // Defaults to 0 when the attribute is absent. setBackground rounds all corners for 0, only
        // the top two for 1, and none for any other value.
        this.roundedCorners = a.getInt(R$styleable.RtlAwareSubFestBanner_rounded_corners, 0);
        a.recycle();
    }

    public final void setBackground(BannerBackground bannerBackground) {
        String left;
        String right = null;
        GradientDrawable backgroundGradient;
        if (bannerBackground != null) {
            // When an image is present, it is loaded into the child R.id.vs4 in addition to the
            // gradient being applied.
            if (bannerBackground.backgroundImage != null) {
                View findViewById = findViewById(R.id.vs4);
                ImageLoader2.getInstance().load(bannerBackground.backgroundImage).into(findViewById);
                left = bannerBackground.leftBackgroundColor;
                right = bannerBackground.rightBackgroundColor;
            } else if (bannerBackground == null) {
                left = null;
            } else {
                left = bannerBackground.leftBackgroundColor;
                right = bannerBackground.rightBackgroundColor;
            }
        } else {
            left = null;
        }
        // Any exception in this block is swallowed, so a color that fails to parse leaves the
        // previous background in place.
        try {
            // Nine-character color strings are converted before parsing
            String leftColor = left != null && left.length() == 9 ? ColorParser.normalize(left) : left;
            String rightColor = right != null && right.length() == 9 ? ColorParser.normalize(right) : right;
            int parseColor = ColorParser.parse(leftColor);
            int parseColor2 = ColorParser.parse(rightColor);
            // In RTL the two colors swap and the direction becomes bottom-left to top-right, so
            // the left color lands at the top-right, the start side for that direction.
            if (DisplayUtils.isRtl()) {
                backgroundGradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{parseColor2, parseColor});
            } else {
                backgroundGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{parseColor, parseColor2});
            }
            // For example, if dpToPx(8) returns 16.0, radius8Dp is 16. Case 1 then gives the
            // top-left and top-right x/y pairs that radius and leaves the bottom corners square.
            int radius8Dp = (int) DisplayUtils.dpToPx(8.0f);
            switch (this.roundedCorners) {
                case 0:
                    backgroundGradient.setCornerRadius((float) radius8Dp);
                    break;
                case 1:
                    float radius = (float) radius8Dp;
                    backgroundGradient.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
                    break;
            }
            setBackground(backgroundGradient);
            setBackground(backgroundGradient);
        } catch (Exception e) {
        }
    }
}
