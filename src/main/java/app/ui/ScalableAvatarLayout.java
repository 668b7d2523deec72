/*
 * An avatar FrameLayout that inflates R.layout.d5y into itself and finds an ImageView and an inner
 * FrameLayout by id. applyScale resizes the icon and the container's padding by a factor. The
 * three base sizes are fixed in pixels when the view is built (16, 76 and 46 dp). Each applyScale
 * multiplies those bases afresh, so repeated calls do not compound. asView lets ScalableView
 * callers treat the layout as a plain View.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ScalableAvatarLayout extends FrameLayout implements ScalableView {
    public final int basePaddingPx = DimensionUtils2.dimen(DpConverter2.toPx(16));
    public final int baseSizePx = DimensionUtils2.dimen(DpConverter2.toPx(76));
    public final int baseHeightPx = DimensionUtils2.dimen(DpConverter2.toPx(46));
    public final ImageView iconView;
    public final FrameLayout container;

    public ScalableAvatarLayout(Context context) {
        super(context, null, 0);
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.d5y, this, true);
        // iconView and container stay null if the inflated layout lacks their ids; applyScale then
        // skips the matching step.
        this.iconView = (ImageView) findViewById(R.id.l58);
        this.container = (FrameLayout) findViewById(R.id.hwp);
    }

    @Override
    public View asView() {
        return this;
    }

    @Override
    public void applyScale(float f) {
        // For example, scale 0.5 gives padding from 8 dp, icon width from 38 dp and icon height
        // from 23 dp, each in pixels and passed through DimensionUtils2.dimen.
        int dimension = DimensionUtils2.dimen(((float) this.basePaddingPx) * f);
        int dimension2 = DimensionUtils2.dimen(((float) this.baseSizePx) * f);
        int dimension3 = DimensionUtils2.dimen(((float) this.baseHeightPx) * f);
        ImageView imageView = this.iconView;
        ViewGroup.LayoutParams layoutParams2 = imageView == null ? null : imageView.getLayoutParams();
        // The icon's params are changed in place with no setLayoutParams or requestLayout call
        // here, so the new size takes effect when a layout pass runs.
        if (layoutParams2 != null) {
            layoutParams2.width = dimension2;
        }
        ImageView imageView2 = this.iconView;
        ViewGroup.LayoutParams layoutParams3 = imageView2 == null ? null : imageView2.getLayoutParams();
        if (layoutParams3 != null) {
            layoutParams3.height = dimension3;
        }
        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            // The same scaled padding is applied to all four sides of the container.
            frameLayout.setPadding(dimension, dimension, dimension, dimension);
        }
    }

    public final FrameLayout getFl() {
        return this.container;
    }

    public final ImageView getIv() {
        return this.iconView;
    }
}
