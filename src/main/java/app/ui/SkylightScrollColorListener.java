/*
 * Turns app bar collapse offsets into a collapse fraction and drives several visuals from it: the
 * toolbar background and status bar color, the icon tint in light mode, the scrim alpha and the
 * top corner radius of the background. Dark mode blends the theme's resolved color from
 * transparent toward that color; light mode blends toward opaque white and also moves the icon
 * from white to black. Nothing changes when the layout has no scroll range.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.tiktok.lite.R;

public final class SkylightScrollColorListener implements DraftItemBinder {
    public final TuxNavBar navBar;
    public final SeriesCenterViewDelegate host;
    public final View scrimView;
    public final View toolbarView;
    public final View backgroundView;
    /**
     * May be null; its tint is set only when present.
     */
    public final TuxIconView iconView;

    public SkylightScrollColorListener(SeriesCenterViewDelegate host, TuxNavBar navBar, 
                                         View scrimView, View backgroundView, View toolbarView, TuxIconView iconView) {
        this.host = host;
        this.navBar = navBar;
        this.scrimView = scrimView;
        this.backgroundView = backgroundView;
        this.toolbarView = toolbarView;
        this.iconView = iconView;
    }

    @Override
    public void bindItem(CollapsibleAppBar layout, int offset) {
        // Negating the offset gives the scroll distance: an offset of -150 gives 150.
        int scrollY = -offset;
        int totalRange = layout.getTotalScrollRange();
        // A zero range would mean dividing by zero, so the method returns without changing
        // anything.
        if (totalRange != 0) {
            // Measured against the range minus 12 dp, so the fraction reaches 1 slightly before
            // full collapse. With a 300 px range and 12 dp as 36 px, 132 px scrolled gives 132 /
            // 264 = 0.5, clamped to 0..1.
            float fraction = MathUtils.clamp(
                scrollY / ((float) totalRange - DimensionUtils.pxToFloat(DpConverter.dpToPx(12))), 0f, 1f);
            // The toolbar only starts fading in over the last 30% of the collapse.
            float alpha = (fraction < 0.7f) ? 0f : (fraction - 0.7f) / (1f - 0.7f);
            
            // For example, fraction 0.85 gives alpha (0.85 - 0.7) / 0.3 = 0.5, and any fraction
            // below 0.7 gives 0. Dark mode never changes the icon tint.
            if (host.isDarkMode()) {
                Integer rawColor = ThemeAttrResolver.resolveColor(R.attr.a0l, navBar.getContext());
                // An unresolved theme attribute leaves the toolbar and status bar unchanged,
                // though the scrim and corners below are still updated.
                if (rawColor != null) {
                    // Masking with 0xFFFFFF clears the alpha byte, which gives the same color
                    // fully transparent as the start of the blend.
                    int baseColor = rawColor & 0xFFFFFF;
                    // Blends by alpha from that transparent color to the resolved color, so the
                    // toolbar stays invisible until 70% collapse.
                    Object evalResult = ArgbGammaEvaluator.INSTANCE.evaluate(alpha, baseColor, rawColor);
                    // The blend is used only when the evaluator returns an Integer; otherwise both
                    // colors stay as they are.
                    Integer blendedColor = (evalResult instanceof Integer) ? (Integer) evalResult : null;
                    if (blendedColor != null) {
                        int color = blendedColor;
                        Drawable bg = toolbarView.getBackground();
                        // Only a ColorDrawable background is recolored. Other background types
                        // keep their color, but the status bar is still updated.
                        if (bg instanceof ColorDrawable) {
                            ColorDrawable cd = (ColorDrawable) bg;
                            cd.setColor(color);
                        }
                        
                        // The status bar gets the same blended color; this is skipped when the
                        // fragment has no activity or the activity has no window.
                        Activity activity = host.fragment.getActivity();
                        if (activity != null) {
                            Window window = activity.getWindow();
                            if (window != null) {
                                window.setStatusBarColor(color);
                            }
                        }
                    }
                }
            } else {
                // Light mode blends from transparent white (0x00FFFFFF) to opaque white.
                Object result = ArgbGammaEvaluator.INSTANCE.evaluate(alpha, 0xFFFFFF, 0xFFFFFFFF);
                Integer blendedColor = (result instanceof Integer) ? (Integer) result : null;
                if (blendedColor != null) {
                    int color = blendedColor;
                    Drawable bg = toolbarView.getBackground();
                    if (bg instanceof ColorDrawable) {
                        ColorDrawable cd2 = (ColorDrawable) bg;
                        cd2.setColor(color);
                    }
                    

                    Activity activity = host.fragment.getActivity();
                    if (activity != null) {
                        Window win = activity.getWindow();
                        if (win != null) win.setStatusBarColor(color);
                    }
                }
                
                // The icon tint runs from opaque white at alpha 0 to opaque black at alpha 1.
                Object iconResult = ArgbGammaEvaluator.INSTANCE.evaluate(alpha, 0xFFFFFFFF, 0xFF000000);
                Integer iconColor = (iconResult instanceof Integer) ? (Integer) iconResult : null;
                if (iconColor != null) {
                    int c = iconColor;
                    if (iconView != null) {
                        iconView.setTintColor(c);
                    }
                }
            }
            
            // The scrim uses the same alpha, so it too appears only in the last 30% of the
            // collapse.
            ViewUtils.setViewAlpha(scrimView, alpha);
            
            float radius = host.getCornerRadius();
            // When the radius is at least 1 the factor is just 1 - fraction: a 16 px radius at
            // fraction 0.25 gives 16 * 0.75 = 12.
            float factor = MathUtils.clamp(1f - fraction, 0f, radius);
            float finalRadius = radius * factor;
            
            // Only a GradientDrawable background takes per-corner radii; any other background
            // keeps its shape.
            Drawable drawable = backgroundView.getBackground();
            if (drawable instanceof GradientDrawable) {
                GradientDrawable gd = (GradientDrawable) drawable;
                // The eight values are x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top corners round and flatten as the bar collapses.
                gd.setCornerRadii(new float[]{
                    finalRadius, finalRadius, finalRadius, finalRadius,
                    0f, 0f, 0f, 0f
                });
            }
        }
    }
}
