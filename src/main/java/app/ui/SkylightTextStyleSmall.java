/*
 * Banner module variant that inflates R.layout.dlu. After the base view is built, it resets
 * auto-size on the banner title and gives the title a fixed size of 13, leaving the content view
 * as the base class built it. Failures while styling are swallowed, so the base view is still
 * returned.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class SkylightTextStyleSmall extends NearbyBannerModule {
    @Override // X.NearbyBannerModule
    public final int getLayoutRes() {
        return R.layout.dlu;
    }

    @Override // X.NearbyBannerModule, X.ViewFactory2
    public final View createView() {
        View createView = super.createView();
        try {
            ScalableTextView2 value = this.bannerTitleView.getValue();
            if (value != null) {
                // The reset comes before the fixed size because an Android TextView with
                // auto-sizing enabled ignores setTextSize.
                TextViewUtils6.resetAutoSize(value, 0);
            }
            ScalableTextView2 value2 = this.bannerTitleView.getValue();
            if (value2 != null) {
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title becomes 13 dp rather than 13
                // sp and does not follow the user's font scale.
                value2.setTextSize(1, 13.0f);
            }
        } catch (Exception ignored) {
        }
        return createView;
    }

    public SkylightTextStyleSmall(Context context) {
        super(context);
    }
}
