/*
 * Tab cell that shows a Tab2 as either a centered text view or a centered icon view, chosen by the
 * layout's contentType, and removes the other kind. refreshViews builds the needed child lazily,
 * copies text or icon, colors and padding from the shared TabLayout2, and sets the selected state
 * from the layout's selected position; setTab and Tab2.setText call it. Taps select the tab
 * through performClick. Accessibility info reports the tab's position and drops the click action
 * once the tab is selected. getContentWidth and getContentHeight measure the span of the visible
 * children.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class TabView2 extends FrameLayout {
    public final TabLayout2 tabLayout;
    /**
     * Created on demand in text mode; null in icon mode.
     */
    public TuxTextView textView;
    /**
     * Created on demand in icon mode; null in text mode.
     */
    public TuxIconView iconView;
    public Tab2 tab;

    /**
     * Returns true whenever a tab is attached, after selecting it. The click sound is played here
     * only when super.performClick reports that no listener handled the click, because the
     * listener path already plays it.
     */
    @Override
    public final boolean performClick() {
        Tab2 currentTab;
        boolean handled = super.performClick();
        // With no tab attached, this behaves like a plain view.
        if (this.tab == null) {
            return handled;
        }
        if (!handled) {
            playSoundEffect(0);
        }
        currentTab = tab;
        if (currentTab != null) {
            currentTab.select();
            return true;
        }
        return handled;
    }

    /**
     * Pushes the selection down to the text and icon so their state-based colors and drawables
     * follow the tab.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (textView != null) {
            textView.setSelected(selected);
        }
        if (iconView != null) {
            iconView.setSelected(selected);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo AnyNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(AnyNodeInfo);
        // Without a tab, no collection item info is added.
        if (tab == null) return;
        AccessibilityNodeInfoCompat nodeInfo = AccessibilityNodeInfoCompat.wrap(AnyNodeInfo);
        nodeInfo.setCollectionItemInfo(CollectionItemInfoFactory.create(0, 1, tab.position, 1, isSelected()));
        // A selected tab is reported as not clickable and loses its click action, so accessibility
        // services do not offer to select it again.
        if (isSelected()) {
            nodeInfo.setClickable(false);
            nodeInfo.removeAction(AccessibilityAction2.clickAction);
        }
    }

    /**
     * Refreshes only for a different instance; passing the same tab again does nothing.
     */
    public final void setTab(Tab2 tab) {
        if (tab != this.tab) {
            this.tab = tab;
            refreshViews();
        }
    }

    /**
     * Height spanned by the visible text and icon together, or 0 when neither is visible. Example:
     * text from 10 to 40 and icon from 5 to 30 give 40 - 5 = 35.
     */
    public final int getContentHeight() {
        View[] views = new View[]{textView, iconView};
        int minTop = 0;
        int maxBottom = 0;
        boolean isFound = false;
        int pos = 0;
        // Find the top and bottom positions of the visible text and icon.
        do {
            View view = views[pos];
            // Only VISIBLE (0) children count; INVISIBLE and GONE ones are skipped.
            if (view != null && view.getVisibility() == 0) {
                if (!isFound) {
                    isFound = true;
                    minTop = view.getTop();
                    maxBottom = view.getBottom();
                } else {
                    minTop = Math.min(minTop, view.getTop());
                    maxBottom = Math.max(maxBottom, view.getBottom());
                }
            }
            pos++;
        } while (pos < 2);
        return maxBottom - minTop;
    }

    /**
     * Width counterpart of getContentHeight, using left and right edges relative to this view.
     */
    public final int getContentWidth() {
        View[] views = new View[]{textView, iconView};
        int minLeft = 0;
        int maxRight = 0;
        boolean isFound = false;
        int pos = 0;
        // Find the left and right positions of the visible text and icon.
        do {
            View view = views[pos];
            if (view != null && view.getVisibility() == 0) {
                if (!isFound) {
                    isFound = true;
                    minLeft = view.getLeft();
                    maxRight = view.getRight();
                } else {
                    minLeft = Math.min(minLeft, view.getLeft());
                    maxRight = Math.max(maxRight, view.getRight());
                }
            }
            pos++;
        } while (pos < 2);
        return maxRight - minLeft;
    }

    /**
     * Rebuilds the children for the layout's contentType, then recomputes the selected state. Any
     * other contentType leaves the children untouched and only updates selection.
     */
    public final void refreshViews() {
        Tab2 currentTab = this.tab;
        boolean isSelected = false;
        int contentType = tabLayout.contentType;
        if (contentType == 0) {
            // The text view is built once: centered, a single line ending in an ellipsis, using
            // the layout's font.
            if (this.textView == null) {
                TabLayout2 tabLayout = this.tabLayout;
                TuxTextView mView = new TuxTextView(getContext(), null, 6, 0);
                mView.setGravity(Gravity.CENTER);
                mView.setEllipsize(TextUtils.TruncateAt.END);
                mView.setMaxLines(1);
                mView.setTuxFont(tabLayout.tabFont);
                this.textView = mView;
                addView(mView);
                TuxTextView textView = this.textView;
                // addView gave the child default FrameLayout params, so this cast holds, and
                // setting gravity on them centers the text.
                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) (textView != null ? textView.getLayoutParams() : null);
                layoutParams.gravity = Gravity.CENTER;
                setBackground(null);
            }
            TuxTextView tuxTextView = this.textView;
            if (tuxTextView != null) {
                CharSequence text = null;
                if (tab != null)
                    text = tab.text;

                // layoutMode 1 uses 12 dp padding and no minimum width; other modes use 10 dp
                // padding and a 32 dp minimum width.
                if (tabLayout.layoutMode == 1) {
                    RtlUtils4.applyPadding(
                            tuxTextView, DimensionUtils2.toPixelSize(DpConverter2.dpToPx(12)),
                            null,
                            DimensionUtils2.toPixelSize(DpConverter2.dpToPx(12)),
                            null, false, 26
                    );
                    tuxTextView.setMinWidth(0);
                } else {
                    RtlUtils4.applyPadding(
                            tuxTextView, DimensionUtils2.toPixelSize(DpConverter2.dpToPx(10)),
                            null,
                            DimensionUtils2.toPixelSize(DpConverter2.dpToPx(10)),
                            null, false, 26
                    );

                    tuxTextView.setMinWidth(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(32)));
                }
                // Non-empty text makes both the text view and this tab view VISIBLE, and
                // AttachInfoRecomputeHelper receives the old and new visibility.
                if (text != null && text.length() != 0) {
                    tuxTextView.setText(text);
                    ViewUtils5.setTextVisibility(tuxTextView, 0);
                    tuxTextView.setTextColor(tabLayout.textColor);
                    int mLastVisibility = getVisibility();
                    setVisibility(0);
                    AttachInfoRecomputeHelper.animateVisibility(mLastVisibility, 0, this);
                } else {
                    // Empty or missing text hides the text view (GONE) but leaves this view's own
                    // visibility as it was.
                    ViewUtils5.setTextVisibility(tuxTextView, 8);
                    tuxTextView.setText(null);
                }
            }
            TuxIconView tuxIconView = this.iconView;
            if (tuxIconView != null) {
                // Switching to text mode drops any icon view, recording the removal with
                // RemoveViewCausedNPEChecker before removing it.
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, tuxIconView);
                removeView(tuxIconView);
            }
            this.iconView = null;
        } else if (contentType == 1) {
            // The icon view is built once: a 24 dp icon inside centered params 45 dp wide and 24
            // dp high, inserted as the first child.
            if (this.iconView == null) {
                TuxIconView iconView = new TuxIconView(
                        getContext(),
                        null,
                        R.attr.xb
                );
                iconView.setContentDescription(null);
                Integer size2 = 24;
                iconView.setIconWidth(
                        DimensionUtils2.toPixelSize(DpConverter2.
                                dpToPx(size2)));
                iconView.setIconHeight(
                        DimensionUtils2.toPixelSize(DpConverter2.
                                dpToPx(size2)));
                this.iconView = iconView;
                FrameLayout.LayoutParams params = new FrameLayout.
                        LayoutParams(
                        DimensionUtils2.toPixelSize(DpConverter2.
                                dpToPx(45)),
                        DimensionUtils2.toPixelSize(DpConverter2.
                                dpToPx(size2))
                );
                params.gravity =
                        Gravity.CENTER;
                TuxIconView tuxIconView = this.iconView;
                if (tuxIconView != null)
                    ViewUtils5.applyLayoutParams(tuxIconView, params);

                addView(this.iconView, 0);
            }

            TuxIconView param = this.iconView;
            if (param != null) {
                if (tab != null) {
                    Integer iconRes = this.tab.iconRes;
                    // With an icon resource, the icon is shown at 24 dp, its params height is
                    // forced to 24 dp, it is tinted with the layout's text colors, and this view
                    // is made VISIBLE.
                    if (iconRes != null) {
                        param.setIconRes(iconRes);
                        param.setIconWidth(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(24)));
                        param.setIconHeight(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(24)));
                        ViewGroup.LayoutParams layoutParams2 = param.getLayoutParams();
                        if (layoutParams2 instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) layoutParams2;
                            if (layoutParams3 != null) {
                                layoutParams3.height = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(24));
                                ViewUtils5.applyLayoutParams(param, layoutParams3);
                            }
                        }
                        param.setTintColorStateList$tux_theme_release(tabLayout.textColor);
                        ViewUtils5.setIconVisibility(param, 0);
                        int mLastVisibility2 = getVisibility();
                        setVisibility(0);
                        AttachInfoRecomputeHelper.animateVisibility(mLastVisibility2, 0, this);
                    } else {
                        // A missing icon resource, or a missing tab below, hides the icon and
                        // clears its drawable.
                        ViewUtils5.setIconVisibility(param, 8);
                        param.setImageDrawable(null);
                    }
                } else {
                    ViewUtils5.setIconVisibility(param, 8);
                    param.setImageDrawable(null);
                }
            }
            TuxTextView tuxTextView2 = this.textView;
            if (tuxTextView2 != null) {
                // Switching to icon mode drops any text view in the same way.
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, tuxTextView2);
                removeView(tuxTextView2);
            }
            this.textView = null;
        }
        if (currentTab != null) {
            if (!TextUtils.isEmpty(null))
                setContentDescription(null);
            TabLayout2 par = currentTab.parent;
            if (par != null) {
                int selectedTab = par.getSelectedTabPosition();
                // The tab is selected only when the layout has a selection (not -1) equal to this
                // tab's position. A detached tab, or one with no parent, ends up unselected.
                if (selectedTab != -1 && selectedTab == currentTab.position) {
                    isSelected = true;
                }
            }
        }
        setSelected(isSelected);
    }

    public TabView2(TabLayout2 tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // Clickable so that taps reach performClick.
        setClickable(true);
    }
}
