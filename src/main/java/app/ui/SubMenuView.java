/*
 * A FrameLayout that inflates a sub-menu layout, gives its panel a rounded, themed background and
 * turns off clipping on the panel's parent. setSubMenuActionConfig clears the row container
 * through a helper, then adds one DividerTextLayout per ActionConfig5 entry, using each entry's
 * text and showing dividers only between rows. Each row's click listener holds the entry and this
 * view. It is optionally wrapped in ClickListenerWrapper, then in TrackingClickListener. itemClick
 * is stored and exposed through the accessors, but nothing in this class calls it directly.
 */
package app.ui;

import Y.ACListenerS105S0200000_5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import wrapper.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class SubMenuView extends FrameLayout {
    /**
     * Settable click callback, kept with a wildcard type so callbacks that accept any supertype of
     * View can be stored.
     */
    public Function1<? super View, Unit> itemClick;
    public final LinearLayout menuContainer;
    public final View rootView;

    public SubMenuView(Context context) {
        super(context, null, 0);
        View view = ViewUtils5.inflateLayout(R.layout.fq7, ViewUtils5.getInflater(context), this);
        this.rootView = view;
        // The null checks mean a missing root or panel skips the background setup instead of
        // failing.
        View findViewById = view != null ? view.findViewById(R.id.wor) : null;
        if (findViewById != null) {
            ToolbarStyleConfig styleConfig = new ToolbarStyleConfig();
            styleConfig.paddingLeft = DpConverter2.dp(9);
            styleConfig.paddingTop = DpConverter2.dp(4);
            styleConfig.cornerRadius = DpConverter2.dp(18);
            styleConfig.themeAttr = R.attr.o9;
            // The style config's values, 9 and 4 dp padding, 18 dp corners and a theme attribute,
            // are built into the panel's background.
            findViewById.setBackground(styleConfig.buildStyle(context));
            ViewParent parent = findViewById.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                // With clipping off on the parent, the panel may draw outside its own bounds.
                group.setClipChildren(false);
            }
        }
        View view2 = this.rootView;
        // menuContainer is null when the root or container view is missing, and every later use
        // checks for that.
        this.menuContainer = view2 != null ? (LinearLayout) view2.findViewById(R.id.wop) : null;
    }

    public final Function1<View, Unit> getItemClick() {
        // The unchecked cast narrows the stored wildcard type for callers.
        return (Function1<View, Unit>) this.itemClick;
    }

    public final void setItemClick(Function1<? super View, Unit> function1) {
        this.itemClick = function1;
    }

    public final void setSubMenuActionConfig(List<ActionConfig5> list) {
        LinearLayout linearLayout = this.menuContainer;
        if (linearLayout != null) {
            ViewUtils5.clearChildren(linearLayout);
        }
        // A null list adds no rows.
        if (list != null) {
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // The index is only negative if the counter overflowed; the helper is called and
                // nothing after it runs.
                if (i < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                ActionConfig5 actionConfig5 = (ActionConfig5) obj;
                DividerTextLayout dividerTextLayout = new DividerTextLayout(getContext());
                dividerTextLayout.setTextRes(actionConfig5.textRes);
                // Dividers appear only between rows: with 3 entries, row 0 has only an end
                // divider, row 1 has both and row 2 has only a start divider, and a single entry
                // shows neither.
                dividerTextLayout.setDividerEndVisible(i != list.size() - 1);
                dividerTextLayout.setDividerStartVisible(i != 0);

                View.OnClickListener listener = new ACListenerS105S0200000_5(actionConfig5, this, 2);
                // The wrapping order matches ActionItemView: the optional ClickListenerWrapper
                // inside and TrackingClickListener outside.
                if (FeatureFlags134.clickWrapperEnabled) {
                    listener = new ClickListenerWrapper(listener);
                }
                TrackingClickListener trackingListener = new TrackingClickListener(listener);
                // When offline, the row is handed to the view injector before its listener is set.
                if (OfflineChecker.instance.isOffline()) {
                    ViewInjector.INSTANCE.injectViewListener(dividerTextLayout);
                }
                dividerTextLayout.setOnClickListener(trackingListener);
                LinearLayout linearLayout2 = this.menuContainer;
                // When no container was found, the row is built but not added.
                if (linearLayout2 != null) {
                    linearLayout2.addView(dividerTextLayout);
                }
                i = i2;
            }
        }
    }
}
