/*
 * Star rating widget built in code: a centered row of star images above a text line showing the
 * chosen option's label. The star count, drawables, size and padding must be set before initViews,
 * which creates one star per count and paints the initial starStep. initViews runs from
 * onFinishInflate and gives each star a click listener built from this view and that star's image.
 * setStar clamps the rating, notifies the rating listener, then paints full, empty and half stars.
 */
package app.ui;

import Y.ACListenerS129S0200000_30;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.math.BigDecimal;

public final class StarRatingView3
extends LinearLayout
implements OptionHost {
    public Drawable emptyDrawable;
    public Drawable fillDrawable;
    public Drawable halfDrawable;
    public int starCount;
    public float starImageSize;
    public float starPadding;
    /**
     * Current rating in stars, possibly fractional. It is painted when initViews or setStar runs.
     */
    public float starStep;
    public RatingListener ratingListener;
    public StarStep stepSize;
    public LinearLayout starContainer;
    public Context context;
    public TuxTextView titleView;
    public boolean clickable;
    public OptionClickListener2 optionClickListener;

    /**
     * Each star is a square ImageView, starImageSize pixels rounded on each side. starPadding is
     * applied as a right margin only, so the last star also carries trailing space. Every star
     * starts with the empty drawable.
     */
    private final ImageView getStarImageView() {
        ImageView imageView = new ImageView((Context)this.getContext());
        int size = Math.round(this.starImageSize);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.setMargins(0, 0, Math.round(this.starPadding), 0);
        ViewUtils2.setLayoutParams((View)imageView, (ViewGroup.LayoutParams)layoutParams);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(this.emptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    public final void initViews() {
        // With no context nothing is built and starContainer stays null, which is why the steps
        // below check it for null.
        if (this.context == null) {
            return;
        }
        // Orientation 1 is vertical. It overrides the horizontal setting from the constructor so
        // the star row sits above the title.
        this.setOrientation(1);
        this.starContainer = new LinearLayout(this.context);
        LinearLayout linearLayout = this.starContainer;
        if (linearLayout != null) {
            // Gravity 17 is CENTER, which centers the stars within the full-width row.
            linearLayout.setGravity(17);
        }
        int starCount = this.starCount;
        for (int i = 0; i < starCount; i = i + 1) {
            ImageView imageView = this.getStarImageView();
            imageView.setImageDrawable(this.emptyDrawable);
            ViewUtils2.setOnClickListener((View)imageView, (View.OnClickListener)new ACListenerS129S0200000_30(this, imageView, 62));
            LinearLayout linearLayout2 = this.starContainer;
            if (linearLayout2 == null) continue;
            linearLayout2.addView((View)imageView);
        }
        // Paints the initial rating. Because setStar also calls any rating listener already set,
        // that listener fires here too.
        this.setStar(this.starStep);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the stars.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        this.addView((View)this.starContainer, (ViewGroup.LayoutParams)layoutParams);
        if (this.context != null) {
            this.titleView = new TuxTextView(this.context);
            TuxTextView tuxTextView = this.titleView;
            if (tuxTextView != null) {
                tuxTextView.setTextColor(ThemeUtils.getColor((int)R.attr.a0u, this.context));
            }
            TuxTextView tuxTextView2 = this.titleView;
            if (tuxTextView2 != null) {
                tuxTextView2.setTuxFont(61);
            }
            TuxTextView tuxTextView3 = this.titleView;
            if (tuxTextView3 != null) {
                tuxTextView3.setGravity(17);
            }
            TuxTextView tuxTextView4 = this.titleView;
            if (tuxTextView4 != null) {
                // 4dp of top padding separates the label from the star row.
                tuxTextView4.setPadding(0, (int)ScreenUtils10.dpToPx(4.0f, this.context), 0, 0);
            }
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            this.addView((View)this.titleView, (ViewGroup.LayoutParams)layoutParams2);
        }
    }

    public OptionClickListener2 getOptionClickListener() {
        return this.optionClickListener;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.initViews();
    }

    @Override
    public void setClickable(boolean bl) {
        this.clickable = bl;
    }

    public void setOnRatingChangeListener(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    public void setOption(String string) {
        TuxTextView tuxTextView = this.titleView;
        if (tuxTextView != null) {
            tuxTextView.setText((CharSequence)string);
        }
    }

    @Override
    public void setOptionListener(OptionClickListener2 optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    /**
     * Clamps the rating to 0..starCount, so 7 with five stars becomes 5. It then notifies the
     * rating listener before painting. For 3.5 with five stars, stars 0–2 are filled, 3–4 are
     * emptied, and star 3 then gets the half drawable. Any nonzero fraction, even 0.1, shows a
     * half star.
     */
    public void setStar(float f) {
        if (f < 0.0f) {
            f = 0.0f;
        }
        int n = this.starCount;
        if (f > (float)n) {
            f = n;
        }
        RatingListener ratingListener = this.ratingListener;
        if (ratingListener != null) {
            ratingListener.onRatingChanged(f);
        }
        this.starStep = f;
        int fullStars = (int)f;
        // The fraction is taken through BigDecimal built from the float's decimal string, so 3.5
        // gives exactly 0.5 with no binary rounding.
        float fraction = new BigDecimal(Float.toString(f)).subtract(new BigDecimal(Integer.toString(fullStars))).floatValue();
        for (int i = 0; i < fullStars; i = i + 1) {
            LinearLayout linearLayout = this.starContainer;
            if (linearLayout == null) continue;
            ((ImageView)linearLayout.getChildAt(i)).setImageDrawable(this.fillDrawable);
        }
        // This loop reads starContainer's children without a null check, so setStar needs
        // initViews to have built starCount stars first.
        for (int i = fullStars; i < this.starCount; i = i + 1) {
            ((ImageView)this.starContainer.getChildAt(i)).setImageDrawable(this.emptyDrawable);
        }
        // Because the rating is clamped to starCount, a nonzero fraction means fullStars is below
        // starCount, so the child at fullStars exists.
        if (fraction <= 0.0f) return;
        LinearLayout linearLayout = this.starContainer;
        if (linearLayout == null) return;
        ((ImageView)linearLayout.getChildAt(fullStars)).setImageDrawable(this.halfDrawable);
    }

    public void setStarCount(int n) {
        this.starCount = n;
    }

    public void setStarEmptyDrawable(Drawable drawable) {
        this.emptyDrawable = drawable;
    }

    public void setStarFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }

    public void setStarHalfDrawable(Drawable drawable) {
        this.halfDrawable = drawable;
    }

    public void setStarImageSize(float f) {
        this.starImageSize = f;
    }

    public void setStarPadding(float f) {
        this.starPadding = f;
    }

    /**
     * Only stores the value. The stars are repainted only when initViews or setStar runs.
     */
    public void setStarStep(float f) {
        this.starStep = f;
    }

    /**
     * Only 0 (Half) and 1 (Full) are accepted. Any other value makes fromStep throw
     * IllegalArgumentException.
     */
    public void setStepSize(int n) {
        this.stepSize = StarStep.fromStep(n);
    }

    public void setUnClickableClickListener(UnclickableListener unclickableListener) {
    }

    /**
     * Starts horizontal, and initViews later switches to vertical. The context is kept for
     * building child views.
     */
    public StarRatingView3(Context context) {
        super(context, null);
        this.context = context;
        this.setOrientation(0);
        this.context = context;
    }
}
