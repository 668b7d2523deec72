/*
 * Custom LinearLayout that inflates R.layout.fpr and fills a horizontal row and a vertical stack
 * of submenu items from ActionConfig5 lists. It can also give a child view a styled background
 * with unclipped drawing. Each public list setter builds the item views before storing its list.
 * The vertical builder reads the stored horizontal list to show the separator, so the horizontal
 * list must be set first for the separator to appear. Unlike DualSubMenuView, vertical items are
 * inserted by list position, no per-item size is applied, and the root gets 6 dp padding on all
 * four sides.
 */
package app.ui;

import Y.ACListenerS93S0300000_19;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubMenuWithShadowView
extends LinearLayout {
    public final View rootView;
    public final LinearLayout verticalContainer;
    public final LinearLayout horizontalContainer;
    public final View emptyView;
    /**
     * Only records the last value passed to setHasShadow; passing false later does not remove a
     * background already applied.
     */
    public boolean hasShadow;
    public Function1<? super View, Unit> itemClick;
    public List<ActionConfig5> horizontalSubMenuActionConfigList;
    public List<ActionConfig5> verticalSubMenuActionConfigList;

    public final boolean getHasShadow() {
        return this.hasShadow;
    }

    public final List<ActionConfig5> getHorizontalSubMenuActionConfigList() {
        return this.horizontalSubMenuActionConfigList;
    }

    public final Function1<View, Unit> getItemClick() {
        return (Function1<View, Unit>) this.itemClick;
    }

    public final List<ActionConfig5> getVerticalSubMenuActionConfigList() {
        return this.verticalSubMenuActionConfigList;
    }

    /**
     * A non-empty list shows the container and appends one item per config without clearing
     * earlier items. A null or empty list hides both the container and the separator with
     * visibility 8 (View.GONE).
     */
    private final void setHorizontalSubMenuActionConfig(List<ActionConfig5> list) {
        if (list != null && !list.isEmpty()) {
            LinearLayout layout = this.horizontalContainer;
            if (layout != null) {
                ViewUtils5.setLayoutVisibility(0, layout);
            }
            for (ActionConfig5 config : list) {
                HorizontalSubMenuItemView horizontalSubMenuItemView = new HorizontalSubMenuItemView(this.getContext());
                horizontalSubMenuItemView.setTextRes(config.textRes);
                horizontalSubMenuItemView.setTextColorRes(config.textColorRes);
                horizontalSubMenuItemView.setIcon(config.icon);
                // Tag 0 selects this call site in the shared listener class; vertical items use
                // tag 1.
                ViewUtils5.bindItemClick(horizontalSubMenuItemView, new ACListenerS93S0300000_19(config, horizontalSubMenuItemView, this, 0));
                ViewGroup group = this.horizontalContainer;
                if (group != null) {
                    group.addView(horizontalSubMenuItemView);
                }
            }
        } else {
            LinearLayout layout = this.horizontalContainer;
            if (layout != null) {
                ViewUtils5.setLayoutVisibility(8, layout);
            }
            View view = this.emptyView;
            if (view != null) {
                ViewUtils5.setVisibility(8, view);
            }
        }
    }

    /**
     * A null or empty list only hides the separator. A non-empty list shows the separator if the
     * stored horizontal list has items, and hides it otherwise.
     */
    private final void setVerticalSubMenuActionConfig(List<ActionConfig5> list) {
        if (list == null || list.isEmpty()) {
            View view = this.emptyView;
            if (view != null) {
                ViewUtils5.setVisibility(8, view);
            }
        } else {
            // The separator is only shown when both menus have items
            List<ActionConfig5> horizontalList = this.horizontalSubMenuActionConfigList;
            if (horizontalList != null && !horizontalList.isEmpty()) {
                View view = this.emptyView;
                if (view != null) {
                    ViewUtils5.setVisibility(0, view);
                }
            } else {
                View view = this.emptyView;
                if (view != null) {
                    ViewUtils5.setVisibility(8, view);
                }
            }
            for (ActionConfig5 config : list) {
                VerticalSubMenuItemView verticalSubMenuItemView = new VerticalSubMenuItemView(this.getContext());
                verticalSubMenuItemView.setTextRes(config.textRes);
                verticalSubMenuItemView.setTextColorRes(config.textColorRes);
                verticalSubMenuItemView.setIcon(config.icon);
                ViewUtils5.bindClick(verticalSubMenuItemView, new ACListenerS93S0300000_19(this, config, verticalSubMenuItemView, 1));
                ViewGroup group = this.verticalContainer;
                if (group != null) {
                    // Each item is inserted at its index in the list, and that index never exceeds
                    // the number of items already added in this call, so the insert stays in
                    // range. Duplicate configs give the first index, so [a, b, a] inserts at 0, 1
                    // and 0. A second call with [c] puts c at index 0, ahead of the items from the
                    // first call.
                    group.addView(verticalSubMenuItemView, list.indexOf(config));
                }
            }
        }
    }

    /**
     * Only true does any work. It finds the R.id.wmj child and gives it a background built from a
     * 10 dp corner radius, 2 dp stroke, theme attribute R.attr.oa and 12 dp left padding. If the
     * root or that child is missing, only the flag is stored. Each call with true builds a fresh
     * background.
     */
    public final void setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        if (hasShadow) {
            View view = this.rootView;
            if (view != null) {
                View shadowView = view.findViewById(R.id.wmj);
                if (shadowView != null) {
                    ToolbarStyleConfig toolbarStyleConfig = new ToolbarStyleConfig();
                    toolbarStyleConfig.cornerRadius = DpConverter2.dpToPx(10);
                    toolbarStyleConfig.strokeWidth = DpConverter2.dpToPx(2);
                    toolbarStyleConfig.themeAttr = R.attr.oa;
                    toolbarStyleConfig.paddingLeft = DpConverter2.dpToPx(12);
                    shadowView.setBackground(toolbarStyleConfig.buildStyle(shadowView.getContext()));
                    ViewParent parent = shadowView.getParent();
                    // Let the shadow draw outside the view bounds
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).setClipChildren(false);
                    }
                }
            }
        }
    }

    /**
     * Builds before storing, so the vertical builder sees the new horizontal list only after this
     * returns.
     */
    public final void setHorizontalSubMenuActionConfigList(List<ActionConfig5> list) {
        this.setHorizontalSubMenuActionConfig(list);
        this.horizontalSubMenuActionConfigList = list;
    }

    public final void setItemClick(Function1<? super View, Unit> function1) {
        this.itemClick = function1;
    }

    public final void setVerticalSubMenuActionConfigList(List<ActionConfig5> list) {
        this.setVerticalSubMenuActionConfig(list);
        this.verticalSubMenuActionConfigList = list;
    }

    /**
     * If inflation yields null, the container and separator references stay null, and the builders
     * skip them.
     */
    public SubMenuWithShadowView(Context context) {
        super(context, null, 0);
        this.rootView = ViewUtils5.inflate(R.layout.fpr, ViewUtils5.layoutInflater(context), this);
        LinearLayout linearLayout;
        if (this.rootView != null) {
            int start = DimensionUtils2.pxToInt(DpConverter2.dpToPx(6));
            int end = DimensionUtils2.pxToInt(DpConverter2.dpToPx(6));
            int top = DimensionUtils2.pxToInt(DpConverter2.dpToPx(6));
            int bottom = DimensionUtils2.pxToInt(DpConverter2.dpToPx(6));
            // Applies 6 dp padding to all four sides of the inflated root. The 16 is passed
            // through to RtlUtils4 unchanged.
            RtlUtils4.setPadding(this.rootView, start, top, end, bottom, 16);
            linearLayout = (LinearLayout) this.rootView.findViewById(R.id.wmf);
        } else {
            linearLayout = null;
        }
        this.verticalContainer = linearLayout;
        this.horizontalContainer = this.rootView != null ? (LinearLayout) this.rootView.findViewById(R.id.wmh) : null;
        this.emptyView = this.rootView != null ? this.rootView.findViewById(R.id.wmg) : null;
    }
}
