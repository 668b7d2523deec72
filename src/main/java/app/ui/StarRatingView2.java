/*
 * Horizontal row of five star images that shows a rating in half-star steps. The constructor adds
 * the five ImageViews, gives every star after the first a start margin, and shows a random rate in
 * edit mode. setRate rounds the rate to half stars, caps it at five stars, and paints full, half
 * and empty icons from left to right. setStarSize resizes every child and resets the margins. A
 * tint set through setNoneTypeStarTintColor only shows on the next setRate.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class StarRatingView2 extends LinearLayout {
    public float rate;
    public Integer noneTypeStarTintColor;
    /**
     * Default spacing between stars, in pixels; setStarSize changes it only for sizes up to 12 or
     * from 16 upward.
     */
    public int starMargin = DimensionUtils2.px(DpConverter2.dp(2));
    public int starSize = DimensionUtils2.px(DpConverter2.dp(12));

    public final float getRate() {
        return this.rate;
    }

    public final int getStarSize() {
        return this.starSize;
    }

    /**
     * Takes the size in dp. Sizes from 13 to 15 keep the previous margin, e.g. 14 after 16 stays
     * at the 4 dp margin.
     */
    public final void setStarSize(int i) {
        this.starSize = DimensionUtils2.px(DpConverter2.dp(i));
        if (i <= 12) {
            this.starMargin = DimensionUtils2.px(DpConverter2.dp(2));
        } else if (i >= 16) {
            this.starMargin = DimensionUtils2.px(DpConverter2.dp(4));
        }
        int i2 = 0;
        for (Object next : new ViewChildrenIterable(this)) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                ListUtils16.throwCountOverflow();
                throw null;
            }
            View view = (View) next;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Children without margin params are left unchanged.
            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams = null;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                marginLayoutParams.width = this.starSize;
                marginLayoutParams.height = this.starSize;
                // The first star gets a zero start margin, so the row starts flush.
                marginLayoutParams.setMarginStart(i2 == 0 ? DimensionUtils2.px(DpConverter2.dp(0)) : this.starMargin);
                ViewUtils5.setLayoutParams(view, marginLayoutParams);
            }
            i2 = i3;
        }
    }

    public StarRatingView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        int i = 0;
        // A do-while that runs exactly five times and adds one star per pass.
        do {
            ImageView imageView = new ImageView(context);
            ViewUtils5.applyLayoutParams(imageView, new LinearLayout.LayoutParams(starSize, starSize));
            // Only stars after the first get a start margin.
            if (getChildCount() != 0) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                    layoutParams = null;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMarginStart(starMargin);
                    ViewUtils5.setLayoutParams(imageView, marginLayoutParams);
                }
            }
            addView((View) imageView);
            i++;
        } while (i < 5);
        if (isInEditMode()) {
            // Math.random() * 10 / 2 gives a preview rate in the range [0, 5).
            setRate((float) (Math.random() * 10 / 2));
        }
    }

    public final void setNoneTypeStarTintColor(int i) {
        this.noneTypeStarTintColor = Integer.valueOf(i);
    }

    public final void setRate(float f) {
        this.rate = f;
        // E.g. 3.6: whole is 3 and the fraction 0.6 gives 7 half steps, drawn as three full stars,
        // one half star and one empty star.
        int whole = (int) f;
        float f2 = f - whole;
        // number of half stars: fractions in [0.25, 0.75) add a half, from 0.75 a full star
        int halfSteps;
        if (f2 >= 0.25f && f2 < 0.75) {
            halfSteps = whole * 2 + 1;
        } else {
            halfSteps = whole * 2;
            if (f2 >= 0.75) {
                halfSteps += 2;
            }
        }
        boolean z = false;
        // Capped at ten half steps, so a rate above 5 shows five full stars. Negative rates give
        // an even count of zero or less, so all five stars show empty.
        int min = Math.min(halfSteps, 10);
        int i = min / 2;
        if (min % 2 != 0) {
            z = true;
        }
        int i2 = 0 + i;
        int i3 = 0;
        for (int i4 = 0; i4 < i2; i4++) {
            applyStarIcon(2, (ImageView) getChildAt(i3));
            i3++;
        }
        if (z) {
            applyStarIcon(1, (ImageView) getChildAt(i3));
            i3++;
        }
        // The remaining stars, up to the fifth, are painted as empty.
        while (i3 < 5) {
            applyStarIcon(0, (ImageView) getChildAt(i3));
            i3++;
        }
    }

    /**
     * Kind 2 is a filled star in a theme color and kind 0 is a filled star in the empty tint. Kind
     * 1 is a half-star drawable chosen by dark mode, and any other kind leaves the image
     * unchanged.
     */
    public final void applyStarIcon(int i, ImageView imageView) {
        if (i == 2) {
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.icon = R.raw.icon_star_fill;
            iconDrawableBuilder.color = ThemeUtils.getThemeColor(R.attr.n_, getContext());
            imageView.setImageDrawable(iconDrawableBuilder.build(getContext()));
            return;
        }
        if (i == 0) {
            IconDrawableBuilder iconDrawableBuilder2 = new IconDrawableBuilder();
            iconDrawableBuilder2.icon = R.raw.icon_star_fill;
            Context context = getContext();
            Integer num = this.noneTypeStarTintColor;
            // The stored tint takes the argument slot of the default R.attr.e1 attribute.
            iconDrawableBuilder2.color = ThemeAttrResolver2.resolveAttr(num != null ? num.intValue() : R.attr.e1, context);
            imageView.setImageDrawable(iconDrawableBuilder2.build(getContext()));
        } else if (i == 1) {
            if (ThemeUtils.isDarkMode(getContext())) {
                imageView.setImageResource(R.drawable.b8c);
                return;
            }
            imageView.setImageResource(R.drawable.b8b);
        }
    }
}
