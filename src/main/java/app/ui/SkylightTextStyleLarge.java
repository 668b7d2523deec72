/*
 * Banner module variant that inflates R.layout.dlt. After the base view is built, it applies
 * auto-size text to the banner title with the arguments 10, 15, 1, 1 and to the banner content
 * with 10, 12, 1, 1. Any failure while styling is swallowed, so the view from the base class is
 * still returned.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class SkylightTextStyleLarge extends NearbyBannerModule {
    @Override // X.NearbyBannerModule
    public final int getLayoutRes() {
        return R.layout.dlt;
    }

    @Override // X.NearbyBannerModule, X.ViewFactory2
    public final View createView() {
        View createView = super.createView();
        // Each view is styled only if its lazy value is non-null; a missing title does not prevent
        // the content from being styled.
        try {
            ScalableTextView2 value = this.bannerTitleView.getValue();
            if (value != null) {
                TextViewUtils6.applyAutoSize(value, 10, 15, 1, 1);
            }
            ScalableTextView2 value2 = this.bannerContentView.getValue();
            if (value2 != null) {
                TextViewUtils6.applyAutoSize(value2, 10, 12, 1, 1);
            }
        } catch (Exception ignored) {
        }
        return createView;
    }

    public SkylightTextStyleLarge(Context context) {
        super(context);
    }
}
