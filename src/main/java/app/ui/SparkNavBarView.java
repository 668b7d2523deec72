/*
 * Title bar that draws a transparent TuxNavBar with a close icon wired to a back handler and a
 * centered remote image in place of a title. createTitleView does all the building and stores the
 * bar in navBar. Every setter is empty, so title, colors, type, back visibility and host click
 * listeners have no effect.
 */
package app.ui;

import app.listeners.BackClickListener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class SparkNavBarView extends SparkTitleBarBase {
    public final String imageUrl;
    public TuxNavBar navBar;
    public final SparkContext sparkContext;

    public SparkNavBarView(String str, SparkContext sparkContext) {
        this.imageUrl = str;
        this.sparkContext = sparkContext;
    }

    @Override
    public final View createTitleView(Context context) {
        try {
            Unit unit = null;
            // Each call builds a new bar and replaces navBar.
            this.navBar = new TuxNavBar(context, null, 6);
            TuxNavBar tuxNavBar = this.navBar;
            if (tuxNavBar != null) {
                // -1 by -2 means full width and wrapped height.
                ViewUtils5.setLayoutParams(tuxNavBar, new ConstraintLayoutParams(-1, -2));
            }
            ModelBuilder modelBuilder = new ModelBuilder();
            TuxNavBar tuxNavBar2 = this.navBar;
            if (tuxNavBar2 != null) {
                tuxNavBar2.setNavBackground(0);
            }
            TuxIconConfig tuxIconConfig = new TuxIconConfig();
            tuxIconConfig.applyDefaults();
            tuxIconConfig.iconRes = R.raw.icon_x_mark;
            // The close button is found again below by this tag; the two strings must match, or no
            // back listener is attached.
            tuxIconConfig.tag = "pipo_back_button";
            tuxIconConfig.enabled = true;
            modelBuilder.addHeaders(new NavAction[]{tuxIconConfig});
            TuxNavBar tuxNavBar3 = this.navBar;
            if (tuxNavBar3 != null) {
                tuxNavBar3.setNavActions(modelBuilder);
            }
            TuxNavBar tuxNavBar4 = this.navBar;
            if (tuxNavBar4 != null) {
                View findViewByTag = tuxNavBar4.findViewByTag("pipo_back_button");
                if (findViewByTag != null) {
                    // The listener is built from the page's SparkContext and attached only when
                    // the tagged view exists.
                    ViewUtils5.setOnClickListener(new BackClickListener(this.sparkContext, 76), findViewByTag);
                }
            }
            TuxNavBar tuxNavBar5 = this.navBar;
            if (tuxNavBar5 != null) {
                // The background is set to 0 a second time, after the actions are installed.
                tuxNavBar5.setNavBackground(0);
            }
            SmartImageView smartImageView = new SmartImageView(context);
            // The image is 132 by 34 dp, centered by gravity 17 (CENTER) and stretched with
            // FIT_XY.
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(DimensionUtils2.toPx(DpConverter2.dp(132)), DimensionUtils2.toPx(DpConverter2.dp(34)));
            imageParams.gravity = 17;
            ViewUtils5.setImageLayoutParams(smartImageView, imageParams);
            smartImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LightenImageRequestBuilder fromUri = ImageRequestFactory4.fromUri(this.imageUrl);
            fromUri.requestListener = ImageScaleType.FIT_XY;
            fromUri.imageView = smartImageView;
            ViewUtils5.loadImage(fromUri);
            TuxNavBar tuxNavBar6 = this.navBar;
            if (tuxNavBar6 != null) {
                // The cast expects a LinearLayout; an exception from it or from any earlier step
                // is caught below.
                LinearLayout linearLayout = (LinearLayout) tuxNavBar6.findViewById(R.id.og6);
                if (linearLayout != null) {
                    // Existing children are removed so that the image replaces the default title
                    // content.
                    ViewUtils5.removeAllViews(linearLayout);
                    linearLayout.addView(smartImageView);
                    unit = Unit.INSTANCE;
                }
            }
            Result2.constructor_impl(unit);
        } catch (Throwable th) {
            // The Result2 value is discarded either way, so a failure only skips the remaining
            // steps. The method still returns navBar, which keeps its previous value, null on a
            // first call, if the bar constructor threw.
            Result2.constructor_impl(new ResultFailure(th));
        }
        return this.navBar;
    }

    @Override
    public final void setNavBarColor(int i) {
    }

    @Override
    public final void setTitle(String str) {
    }

    @Override
    public final void setTitleColor(int i) {
    }

    @Override
    public final void setNavBarType(NavBarType navBarType) {
    }

    @Override
    public final void setBackVisible(boolean z) {
    }

    @Override
    public final void setBackClickListener(View.OnClickListener onClickListener) {
    }

    @Override
    public final void setCloseAllClickListener(View.OnClickListener onClickListener) {
    }
}
