/*
 * Renders one Tab3 as a FrameLayout whose content is a custom view, a text view or an icon view.
 * updateTab picks the form: a custom view on the tab always wins; otherwise the tab's mode, or the
 * layout's tabMode when the tab has none, selects text (0) or icon (1). It creates the needed
 * child lazily, removes the other kinds so only one form is attached, then sets the selected state
 * by comparing the layout's selected position with the tab's position. Clicks are sent to the
 * layout's selectTab, accessibility reports the tab as a collection item, and the content width
 * and height helpers measure the visible text and icon.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

// TabItemView3: the actual tab view (TextView or ImageView or custom container view).
public final class TabItemView3 extends FrameLayout {
    public final AutoCutTabLayout tabLayout;
    public View customView;
    public TuxIconView iconView;
    public TuxTextView textView;
    public Tab3 tab;

    public TabItemView3(AutoCutTabLayout autoCutTabLayout, Context context) {
        super(context);
        this.tabLayout = autoCutTabLayout;
        setClickable(true);
    }

    public final void setTab(Tab3 tab) {
        // Rebinding the same tab does nothing; a changed tab needs a direct updateTab call, which
        // Tab3's setters make.
        if (tab == this.tab) {
            return;
        }
        this.tab = tab;
        updateTab();
    }

    public final void updateTab() {
        Tab3 tab = this.tab;
        // A mode on the tab overrides the layout's tabMode; with no tab the layout's mode is used.
        int intValue = (tab == null || tab.mode == null) ? this.tabLayout.tabMode : tab.mode.intValue();
        boolean z = true;
        if ((tab == null ? null : tab.customView) != null) {
            View customView = tab.customView;
            View oldCustomView = this.customView;
            // Only a different old custom view is removed; the new one is detached from any parent
            // first because a view can have just one parent and addView would throw otherwise.
            if (oldCustomView != null && oldCustomView != customView) {
                ViewUtils.removeChild(this, oldCustomView);
            }
            this.customView = customView;
            ViewParent parent = customView != null ? customView.getParent() : null;
            if (parent instanceof ViewGroup) {
                ViewUtils.detachFromParent(this.customView, (ViewGroup) parent);
            }
            addView(this.customView);
            // Style 1 gets 12dp padding values and every other style 10dp.
            if (this.tabLayout.style == 1) {
                View view2 = this.customView;
                if (view2 != null) {
                    RtlUtils.applyPadding(view2, DimensionUtils.toPixels(DpConverter.dpToFloat(12)), null, DimensionUtils.toPixels(DpConverter.dpToFloat(12)), null, false, 26);
                }
            } else {
                View view3 = this.customView;
                if (view3 != null) {
                    RtlUtils.applyPadding(view3, DimensionUtils.toPixels(DpConverter.dpToFloat(10)), null, DimensionUtils.toPixels(DpConverter.dpToFloat(10)), null, false, 26);
                }
            }
            View view4 = this.customView;
            if (view4 != null) {
                AutoCutTabLayout autoCutTabLayout = this.tabLayout;
                ViewGroup.LayoutParams layoutParams = view4.getLayoutParams();
                FrameLayout.LayoutParams layoutParams3 = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
                if (layoutParams3 != null) {
                    // Gravity 17 is Gravity.CENTER; it is set only when the params are FrameLayout
                    // params, which addView just assigned.
                    layoutParams3.gravity = 17;
                }
                // Runs after the style-based padding, so with extraPadding the 10dp call is the
                // last one applied.
                if (autoCutTabLayout.extraPadding) {
                    RtlUtils.applyPadding(view4, DimensionUtils.toPixels(DpConverter.dpToFloat(10)), null, DimensionUtils.toPixels(DpConverter.dpToFloat(10)), null, false, 26);
                }
            }
            // A custom view replaces both text and icon; nulling the fields makes a later switch
            // back create fresh views.
            TuxTextView tuxTextView = this.textView;
            if (tuxTextView != null) {
                ViewUtils.removeChild(this, tuxTextView);
            }
            this.textView = null;
            TuxIconView tuxIconView = this.iconView;
            if (tuxIconView != null) {
                ViewUtils.removeChild(this, tuxIconView);
            }
            this.iconView = null;
        } else if (intValue == 0) {
            // Created once and reused; later updates only change its padding, text and visibility.
            if (this.textView == null) {
                Context context = getContext();
                AutoCutTabLayout autoCutTabLayout2 = this.tabLayout;
                TuxTextView tuxTextView2 = new TuxTextView(context, null, 6, 0);
                tuxTextView2.setGravity(17);
                tuxTextView2.setEllipsize(TextUtils.TruncateAt.END);
                tuxTextView2.setMaxLines(1);
                tuxTextView2.setTuxFont(autoCutTabLayout2.tabFont);
                this.textView = tuxTextView2;
                addView(tuxTextView2);
                // addView to this FrameLayout has just given the text view
                // FrameLayout.LayoutParams, so this cast holds here.
                FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) (this.textView == null ? null : this.textView.getLayoutParams());
                layoutParams4.gravity = 17;
                setBackground(null);
            }
            TextView view5 = this.textView;
            if (view5 != null) {
                AutoCutTabLayout autoCutTabLayout3 = this.tabLayout;
                Tab3 currentTab = this.tab;
                CharSequence charSequence = currentTab != null ? currentTab.text : null;
                if (autoCutTabLayout3.style == 1) {
                    RtlUtils.applyPadding(view5, DimensionUtils.toPixels(DpConverter.dpToFloat(12)), null, DimensionUtils.toPixels(DpConverter.dpToFloat(12)), null, false, 26);
                    // Style 1 lets the text shrink to any width; other styles keep at least 32dp.
                    view5.setMinWidth(0);
                } else {
                    RtlUtils.applyPadding(view5, DimensionUtils.toPixels(DpConverter.dpToFloat(10)), null, DimensionUtils.toPixels(DpConverter.dpToFloat(10)), null, false, 26);
                    view5.setMinWidth(DimensionUtils.toPixels(DpConverter.dpToFloat(32)));
                }
                if (autoCutTabLayout3.extraPadding) {
                    RtlUtils.applyPadding(view5, DimensionUtils.toPixels(DpConverter.dpToFloat(10)), null, DimensionUtils.toPixels(DpConverter.dpToFloat(10)), null, false, 26);
                }
                // Null or empty text hides the text view (8 is GONE) and clears it; non-empty text
                // is shown (0 is VISIBLE), colored, and this view is made visible too.
                if (charSequence != null && charSequence.length() > 0) {
                    view5.setText(charSequence);
                    ViewUtils.setTextViewVisibility(view5, 0);
                    view5.setTextColor(autoCutTabLayout3.selectedTextColor);
                    int visibility = getVisibility();
                    // The previous visibility is read first so the helper gets both the old value
                    // and the new VISIBLE.
                    setVisibility(0);
                    AttachInfoRecomputeHelper.onVisibilityChanged(visibility, 0, this);
                } else {
                    ViewUtils.setTextViewVisibility(view5, 8);
                    view5.setText((CharSequence) null);
                }
            }
            TuxIconView tuxIconView2 = this.iconView;
            if (tuxIconView2 != null) {
                ViewUtils.removeChild(this, tuxIconView2);
            }
            this.iconView = null;
            View view6 = this.customView;
            if (view6 != null) {
                ViewUtils.removeChild(this, view6);
            }
            this.customView = null;
        } else if (intValue == 1) {
            if (this.iconView == null) {
                // The size is read only when the icon view is created, so a later iconSize change
                // does not resize an existing icon; with no size, 32dp is used.
                int pixels = DimensionUtils.toPixels(DpConverter.dpToFloat(tab == null || tab.iconSize == null ? 32 : tab.iconSize.intValue()));
                TuxIconView tuxIconView3 = new TuxIconView(getContext(), null, R.attr.xb);
                tuxIconView3.setContentDescription(null);
                tuxIconView3.setIconWidth(pixels);
                tuxIconView3.setIconHeight(pixels);
                FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams5.gravity = 17;
                ViewUtils.setLayoutParams(tuxIconView3, layoutParams5);
                // Index 0 puts the icon first among the children, so later children draw over it.
                addView(tuxIconView3, 0);
                this.iconView = tuxIconView3;
            }
            TuxIconView tuxIconView4 = this.iconView;
            if (tuxIconView4 != null && tab != null) {
                // With no tab the icon view exists but is left unfilled; with a null iconRes it is
                // hidden (8 is GONE) and its drawable cleared.
                if (tab.iconRes == null) {
                    ViewUtils.setIconVisibility(tuxIconView4, 8);
                    tuxIconView4.setImageDrawable(null);
                } else {
                    tuxIconView4.setIconRes(tab.iconRes.intValue());
                    Pair tintColors = tab.tintColors;
                    if (tintColors != null) {
                        // Tint choice: with tint pair (a, b) and tab position 2, a selected
                        // position of 2 gives b, while 1 or -1 keeps a.
                        int intValue2 = ((Number) tintColors.getFirst()).intValue();
                        int intValue3 = ((Number) tintColors.getSecond()).intValue();
                        AutoCutTabLayout tabLayout = tab.tabLayout;
                        if (tabLayout != null) {
                            int selectedTabPosition = tabLayout.getSelectedTabPosition();
                            if (selectedTabPosition != -1 && selectedTabPosition == tab.position) {
                                intValue2 = intValue3;
                            }
                        }
                        tuxIconView4.setTintColorRes(intValue2);
                    }
                    ViewUtils.setIconVisibility(tuxIconView4, 0);
                    int visibility2 = getVisibility();
                    setVisibility(0);
                    AttachInfoRecomputeHelper.onVisibilityChanged(visibility2, 0, this);
                    if (this.tabLayout.extraPadding) {
                        RtlUtils.applyPadding(tuxIconView4, DimensionUtils.toPixels(DpConverter.dpToFloat(10)), null, DimensionUtils.toPixels(DpConverter.dpToFloat(10)), null, false, 26);
                    }
                }
            }
            TuxTextView tuxTextView3 = this.textView;
            if (tuxTextView3 != null) {
                ViewUtils.removeChild(this, tuxTextView3);
            }
            this.textView = null;
            View view7 = this.customView;
            if (view7 != null) {
                ViewUtils.removeChild(this, view7);
            }
            this.customView = null;
        }
        // An unbound tab view is always shown as not selected.
        if (tab == null) {
            setSelected(false);
            return;
        }
        if (!TextUtils.isEmpty(null)) {
            setContentDescription(null);
        }
        AutoCutTabLayout ownerLayout = tab.tabLayout;
        int selectedTabPosition;
        // Selected only when the owning layout exists, has a selection (not -1) and that selection
        // equals this tab's position.
        if (ownerLayout == null || (selectedTabPosition = ownerLayout.getSelectedTabPosition()) == -1
                || selectedTabPosition != tab.position) {
            z = false;
        }
        setSelected(z);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        Tab3 tab = this.tab;
        if (tab == null) {
            return;
        }
        AccessibilityNodeInfoCompat newInstance = AccessibilityNodeInfoCompat.wrap(accessibilityNodeInfo);
        // Reports the tab's position and current selected state as the collection item info.
        newInstance.setCollectionItemInfo(CollectionItemInfoFactory.create(0, 1, tab.position, 1, isSelected()));
        // A selected tab is exposed as not clickable and without the click action.
        if (isSelected()) {
            newInstance.setClickable(false);
            newInstance.removeAction(AccessibilityAction2.clickAction);
        }
    }

    @Override // android.view.View
    public final boolean performClick() {
        // super.performClick returns true when an OnClickListener ran, and that path plays its own
        // sound; otherwise the click sound (0 is SoundEffectConstants.CLICK) is played here.
        boolean performClick = super.performClick();
        Tab3 tab = this.tab;
        if (tab == null) {
            return performClick;
        }
        if (!performClick) {
            playSoundEffect(0);
        }
        AutoCutTabLayout tabLayout = tab.tabLayout;
        if (tabLayout != null) {
            tabLayout.selectTab(tab, true, false);
        }
        // Returns true whenever a tab is bound, even when there is no layout to select it in.
        return true;
    }

    /**
     * Spans the vertical union of the visible text and icon; the first visible one sets both edges
     * and later ones widen them. Text at 10..40 with an icon at 4..36 gives 40 - 4 = 36; nothing
     * visible gives 0, and a custom view is not counted.
     */
    public final int getContentHeight() {
        TuxTextView tuxTextView = this.textView;
        TuxIconView tuxIconView = this.iconView;
        int i = 0;
        int i2 = 0;
        boolean z = false;
        for (View view : new View[]{tuxTextView, tuxIconView}) {
            if (view != null && view.getVisibility() == 0) {
                if (z) {
                    i2 = Math.min(i2, view.getTop());
                    i = Math.max(i, view.getBottom());
                } else {
                    i2 = view.getTop();
                    i = view.getBottom();
                    z = true;
                }
            }
        }
        return i - i2;
    }

    /**
     * Same union as getContentHeight, horizontally: text at 20..80 with an icon at 0..24 gives 80
     * - 0 = 80.
     */
    public final int getContentWidth() {
        TuxTextView tuxTextView = this.textView;
        TuxIconView tuxIconView = this.iconView;
        int i = 0;
        int i2 = 0;
        boolean z = false;
        for (View view : new View[]{tuxTextView, tuxIconView}) {
            if (view != null && view.getVisibility() == 0) {
                if (z) {
                    i2 = Math.min(i2, view.getLeft());
                    i = Math.max(i, view.getRight());
                } else {
                    i2 = view.getLeft();
                    i = view.getRight();
                    z = true;
                }
            }
        }
        return i - i2;
    }

    @Override // android.view.View
    public void setSelected(boolean z) {
        // Selected state also goes straight to the text and icon views so their state-based colors
        // and drawables follow the tab.
        super.setSelected(z);
        TextView textView = this.textView;
        if (textView != null) {
            textView.setSelected(z);
        }
        ImageView imageView = this.iconView;
        if (imageView != null) {
            imageView.setSelected(z);
        }
    }
}
