/*
 * Tints a target view's background as a list scrolls. On each scroll it adds the vertical delta to
 * a running total and gives the view a new oval background in rgb(22,24,35). The alpha of that
 * background grows with the scrolled distance and is capped at 16.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ScrollTintListener
extends ScrollListenerBase {
    /**
     * Scrolling up lowers the total, and at zero or below the clamp gives alpha 0.
     */
    public int accumulatedScroll;
    public final View tintTarget;
    public final RecyclerView recyclerView;

    public ScrollTintListener(RecyclerView recyclerView, View view) {
        this.tintTarget = view;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.accumulatedScroll += dy;
        View view = this.tintTarget;
        GradientDrawable drawable = new GradientDrawable();
        RecyclerView hostView = this.recyclerView;
        // Shape 1 is an oval.
        drawable.setShape(1);
        Integer themeColor = ThemeAttrResolver.findColor(R.attr.bq, hostView.getContext());
        if (themeColor != null) {
            themeColor.intValue();
        }
        // The total passes through dpToPx and is then halved with integer division. The result is
        // clamped to 0..16, so 20px gives alpha 10, and 32px or more gives 16.
        drawable.setColor(Integer.valueOf(Color.argb(MathUtils.clamp(DimensionUtils.toInt(DpConverter.dpToPx(Integer.valueOf(this.accumulatedScroll))) / 2, 0, 16), 22, 24, 35)).intValue());
        view.setBackground(drawable);
    }
}
