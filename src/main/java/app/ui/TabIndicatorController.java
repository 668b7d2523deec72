/*
 * Wires an InterceptTabLayout to a pager and holds the indicator's geometry. The viewport width,
 * an offset derived from it and a ratio derived from the offset are each computed lazily on first
 * access and then cached. The constructor adds a colour listener that also tracks the selected tab
 * index, binds the layout to the pager and installs a touch interceptor. applyTabTextColor is a
 * static helper that colours the title text of a tab cell.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TabIndicatorController {
    /**
     * Each dp size is converted to pixels and truncated to whole pixels by the int cast before it
     * is stored as a float.
     */
    public static final float indicatorHeight = (int) ResourceUtils4.dpToPx(28.0F);
    public static final float indicatorPadding = (int) ResourceUtils4.dpToPx(40.0F);
    public final Lazy<Float> indicatorRatio;
    public final Lazy<Float> indicatorOffset;
    public float lastOffset;
    public final TabHostNode host;
    public final Lazy<Integer> viewportWidth;
    public final InterceptTabLayout tabLayout;
    public boolean touchIntercepting;
    /**
     * Default tab width, also truncated to whole pixels. The ratio provider divides by this value.
     */
    public float tabWidth = (int) ResourceUtils4.dpToPx(76.0F);
    public final List<String> tabTitles = new ArrayList<>();
    public int selectedTab;

    public TabIndicatorController(TabHostNode host, InterceptTabLayout tabLayout, DrawerPagerView viewpager) {
        this.host = host;
        this.tabLayout = tabLayout;
        // The three lazies form a chain: the ratio reads the offset, which reads the viewport
        // width. The first access to the ratio therefore fixes all three, and changing tabWidth
        // afterwards does not alter a ratio already computed.
        this.viewportWidth = LazyKt.lazy(new IndicatorWidthProvider(this));
        this.indicatorOffset = LazyKt.lazy(new IndicatorOffsetProvider(this));
        this.indicatorRatio = LazyKt.lazy(new IndicatorRatioProvider(this));
        tabLayout.addTabColorListener(new TabColorListener(this));
        this.tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTouchInterceptor$livegame_impl_release(new TouchInterceptor3(this));
    }

    public static void applyTabTextColor(Config3 cell, int attr) {
        View cellView;
        Context context;
        // The context is null when the cell or its view is missing, yet the themed colour is still
        // looked up with that null context.
        if (cell != null && (cellView = cell.view) != null) {
            context = cellView.getContext();
        } else {
            context = null;
        }
        int themedColor = ResourceUtils4.getThemedColor(attr, context);
        if (cell != null) {
            View view = cell.view;
            if (view != null) {
                // Only a TextView with this id inside the cell's view is recoloured. If it is
                // absent, nothing changes.
                TextView textView = (TextView) view.findViewById(R.id.wai);
                if (textView != null) {
                    textView.setTextColor(themedColor);
                }
            }
        }
    }
}
