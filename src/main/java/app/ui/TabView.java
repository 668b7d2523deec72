/*
 * Single tab cell: a frame that holds a badge view and one text view chosen by the layout's tab
 * style, bound to a tab holder. Binding a different holder rebuilds the children through
 * updateView and sets the selected state from the holder's position. setSelected forwards
 * selection to the text views and, in style 1, swaps the ripple background. Content width and
 * height feed the indicator bounds, and a click sends a tracking event and asks the holder's
 * layout to select the tab.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.bytedance.tux.input.TuxTextView;

public final class TabView extends FrameLayout {
    public ExploreTabHolder tab;
    /**
     * textView serves style 0 and altTextView style 1; when updateView runs in one of those styles
     * it removes and nulls the other.
     */
    public TuxTextView textView;
    public TuxTextView altTextView;
    public BadgeView badgeView;
    public final ExploreTabLayout tabLayout;

    public final ExploreTabHolder getTab$explore_release() {
        return this.tab;
    }

    public TabView(ExploreTabLayout tabLayout2, Context context) {
        super(context);
        this.tabLayout = tabLayout2;
        setClickable(true);
    }

    /**
     * Rebuilds only when a different holder is given, so setting the same holder again changes
     * nothing.
     */
    public final void setTab$explore_release(ExploreTabHolder tab2) {
        if (tab2 != this.tab) {
            this.tab = tab2;
            updateView();
        }
    }

    // Builds the text view for the current tab style, drops the other one and adds the badge once.
    public final void updateView() {
        ExploreTabHolder currentTab = this.tab;
        int tabStyle = this.tabLayout.tabStyle;
        boolean selected = false;
        if (tabStyle == 0) {
            if (this.textView == null) {
                TuxTextView tuxTextView = new TuxTextView(getContext(), null, 6, 0);
                ExploreTabLayout tabLayout2 = this.tabLayout;
                tuxTextView.setGravity(17);
                tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
                tuxTextView.setMaxLines(1);
                tuxTextView.setTuxFont(tabLayout2.tabTuxFont);
                this.textView = tuxTextView;
                addView(tuxTextView, new FrameLayout.LayoutParams(-2, -1));
                View textView2 = this.textView;
                ((FrameLayout.LayoutParams) (textView2 != null ? textView2.getLayoutParams() : null)).gravity = 17;
                setBackground(null);
            }
            TextView textView3 = this.textView;
            if (textView3 != null) {
                ExploreTabHolder exploreTabHolder = this.tab;
                CharSequence text = exploreTabHolder != null ? exploreTabHolder.text : null;
                // The minimum width is 30dp here, against 32dp in style 1. Non-empty text shows
                // the view (0 is VISIBLE) and makes the whole cell visible, reporting its previous
                // visibility to the monitor. Empty or null text hides the view (8 is GONE) and
                // clears it, leaving the cell's own visibility unchanged.
                textView3.setMinWidth(DimenUtils3.roundFloat(DpConverter.dpToPx((Number) 30)));
                if (text != null && text.length() != 0) {
                    textView3.setText(text);
                    ViewUtils2.setTextViewVisibility(textView3, 0);
                    textView3.setTextColor(this.tabLayout.tabTextColor);
                    int visibility = getVisibility();
                    setVisibility(0);
                    VisibilityMonitor.onVisibilityChanged(visibility, 0, this);
                } else {
                    ViewUtils2.setTextViewVisibility(textView3, 8);
                    textView3.setText(null);
                }
            }
            TuxTextView altTextView2 = this.altTextView;
            if (altTextView2 != null) {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, altTextView2);
                removeView(altTextView2);
            }
            this.altTextView = null;
        } else if (tabStyle == 1) {
            if (this.altTextView == null) {
                TuxTextView tuxTextView = new TuxTextView(getContext(), null, 6, 0);
                ExploreTabLayout tabLayout2 = this.tabLayout;
                tuxTextView.setGravity(17);
                tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
                tuxTextView.setMaxLines(1);
                tuxTextView.setTuxFont(tabLayout2.tabTuxFont);
                this.altTextView = tuxTextView;
                addView(tuxTextView);
                View altTextView2 = this.altTextView;
                ViewGroup.LayoutParams layoutParams = altTextView2 != null ? altTextView2.getLayoutParams() : null;
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = 17;
                }
                setBackground(null);
            }
            TuxTextView altTextView3 = this.altTextView;
            if (altTextView3 != null) {
                ExploreTabHolder exploreTabHolder = this.tab;
                CharSequence text = exploreTabHolder != null ? exploreTabHolder.text : null;
                altTextView3.setMinWidth(DimenUtils3.roundFloat(DpConverter.dpToPx((Number) 32)));
                if (text != null && text.length() != 0) {
                    altTextView3.setText(text);
                    ViewUtils2.setTuxTextViewVisibility(altTextView3, 0);
                    altTextView3.setTextColor(this.tabLayout.tabTextColor);
                    int visibility = getVisibility();
                    setVisibility(0);
                    VisibilityMonitor.onVisibilityChanged(visibility, 0, this);
                } else {
                    ViewUtils2.setTuxTextViewVisibility(altTextView3, 8);
                    altTextView3.setText(null);
                }
            }
            TuxTextView textView2 = this.textView;
            if (textView2 != null) {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, textView2);
                removeView(textView2);
            }
            this.textView = null;
        }
        // The badge is created once: wrap-content, aligned to the end edge (8388613 is
        // Gravity.END) with a 3dp top margin, brought to the front over the text, and starting as
        // GONE.
        if (this.badgeView == null) {
            addView(this.badgeView = new BadgeView(getContext(), null, 6), new FrameLayout.LayoutParams(-2, -2));
            View badgeView2 = this.badgeView;
            ViewGroup.LayoutParams badgeParams = badgeView2 != null ? badgeView2.getLayoutParams() : null;
            if (badgeParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) badgeParams;
                params.gravity = 8388613;
                params.topMargin = DimenUtils3.roundFloat(DpConverter.dpToPx((Number) 3));
            }
            // The 4dp right margin reaches only a style-0 text view that exists when the badge is
            // first made; a style-1 view, or one created later, gets none.
            View textView2 = this.textView;
            ViewGroup.LayoutParams textParams = textView2 != null ? textView2.getLayoutParams() : null;
            if (textParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) textParams).rightMargin = DimenUtils3.roundFloat(DpConverter.dpToPx((Number) 4));
            }
            View badgeView3 = this.badgeView;
            if (badgeView3 != null) {
                badgeView3.bringToFront();
            }
            this.tabLayout.tabStrip.setClipChildren(false);
            this.tabLayout.tabStrip.setClipToPadding(false);
            BadgeView badgeView4 = this.badgeView;
            if (badgeView4 != null) {
                ViewUtils2.setBadgeVisibility(badgeView4, 8);
            }
        }
        // A cell counts as selected only when its holder's layout has a selection other than -1
        // that equals the holder's position; a null holder or layout leaves it unselected.
        if (currentTab != null) {
            if (!TextUtils.isEmpty(null)) {
                setContentDescription(null);
            }
            ExploreTabLayout parent = currentTab.tabLayout;
            if (parent != null) {
                int selectedTabPosition = parent.getSelectedTabPosition();
                if (selectedTabPosition != -1 && selectedTabPosition == currentTab.position) {
                    selected = true;
                }
            }
        }
        setSelected(selected);
    }

    /**
     * Union of the left and right edges of the visible text views, in this cell's coordinates.
     * Example: one view at 10..90 gives 80. It is 0 when neither view is visible, and
     * TabIndicatorBounds then raises the width to 32dp.
     */
    public final int getContentWidth() {
        int i = 0;
        int i2 = 0;
        boolean z2 = false;
        for (View view : new View[]{this.textView, this.altTextView}) {
            if (!(view == null || view.getVisibility() != 0)) {
                if (z2) {
                    i = Math.min(i, view.getLeft());
                    i2 = Math.max(i2, view.getRight());
                } else {
                    i = view.getLeft();
                    i2 = view.getRight();
                }
                z2 = true;
            }
        }
        return i2 - i;
    }

    /**
     * The same union as getContentWidth, taken over the top and bottom edges.
     */
    public final int getContentHeight() {
        int i = 0;
        int i2 = 0;
        boolean z2 = false;
        for (View view : new View[]{this.textView, this.altTextView}) {
            if (!(view == null || view.getVisibility() != 0)) {
                if (z2) {
                    i = Math.min(i, view.getTop());
                    i2 = Math.max(i2, view.getBottom());
                } else {
                    i = view.getTop();
                    i2 = view.getBottom();
                }
                z2 = true;
            }
        }
        return i2 - i;
    }

    @Override
    public void setSelected(boolean z) {
        super.setSelected(z);
        TextView textView2 = this.textView;
        if (textView2 != null) {
            textView2.setSelected(z);
        }
        TextView textView3 = this.altTextView;
        if (textView3 != null) {
            textView3.setSelected(z);
        }
        // In style 1 the selected cell gets the layout's ripple as background and the others get
        // none; the alt text view receives 12dp and 7dp padding values whatever the selection.
        if (this.tabLayout.tabStyle == 1) {
            setBackground(isSelected() ? this.tabLayout.tabRipple : null);
            TuxTextView tuxTextView = this.altTextView;
            if (tuxTextView != null) {
                ViewPaddingUtils.updatePadding(tuxTextView, DimenUtils3.roundFloat(DpConverter.dpToPx((Number) 12)), DimenUtils3.roundFloat(DpConverter.dpToPx((Number) 7)), DimenUtils3.roundFloat(DpConverter.dpToPx((Number) 12)), DimenUtils3.roundFloat(DpConverter.dpToPx((Number) 7)), false, 16);
            }
        }
    }

    @Override // android.view.View
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        ExploreTabHolder exploreTabHolder = this.tab;
        if (exploreTabHolder != null) {
            AccessibilityNodeInfoCompat wrap = AccessibilityNodeInfoCompat.wrap(info);
            // Exposes the holder's position and this cell's selection state as collection item
            // info.
            wrap.setCollectionItemInfo(CollectionItemInfoFactory.obtain(0, 1, exploreTabHolder.position, 1, isSelected()));
            // A selected tab drops its click action, so accessibility services do not offer
            // clicking the tab already chosen.
            if (isSelected()) {
                wrap.setClickable(false);
                wrap.removeAction(AccessibilityActions.ACTION_CLICK);
            }
        }
    }

    @Override // android.view.View
    public final boolean performClick() {
        boolean performClick = super.performClick();
        ExploreTabHolder exploreTabHolder = this.tab;
        if (exploreTabHolder == null) {
            return performClick;
        }
        // super.performClick plays the click sound only when a click listener ran, so otherwise
        // the sound is played here (0 is the click effect).
        if (!performClick) {
            playSoundEffect(0);
        }
        Object id = exploreTabHolder.id;
        // A non-Long id is tracked as 0.
        long tabId = id instanceof Long ? (Long) id : 0L;
        TabView tabView = exploreTabHolder.view;
        BadgeView badgeView2;
        // The event records whether the badge of the holder's own cell is currently visible.
        boolean badgeVisible = tabView != null && (badgeView2 = tabView.badgeView) != null && badgeView2.getVisibility() == 0;
        ExploreTracker.track(new TabClickEvent(tabId, exploreTabHolder.position, "tab_button", String.valueOf(exploreTabHolder.text), badgeVisible));
        ExploreTabLayout tabLayout2 = exploreTabHolder.tabLayout;
        // Without a layout the click still counts as handled but no tab is selected; with one, the
        // holder is selected and true is passed on to selectTab.
        if (tabLayout2 == null) {
            return true;
        }
        tabLayout2.selectTab(exploreTabHolder, true);
        return true;
    }
}
