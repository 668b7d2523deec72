/*
 * A single clickable tab cell that holds a TabItem4 and, in mode 0, lazily builds a one-line,
 * centred TuxTextView showing the tab's text. refresh copies the tab into the view and marks the
 * cell selected when its position matches the host's selected position. setSelected then switches
 * the text font based on the selection and a feature setting. performClick selects the tab through
 * the host, getInnerTextWidth supplies the text's drawn width that the indicator layout uses, and
 * the accessibility info exposes the cell as a collection item.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bytedance.tux.input.TuxTextView;

public final class TabItemView2 extends FrameLayout {
    /**
     * Stays null until the first refresh in mode 0.
     */
    public TuxTextView textView;
    public final ScrollHostA tabLayout;
    public TabItem4 tab;

    public TabItemView2(ScrollHostA tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        setClickable(true);
    }

    public final void refresh() {
        TabItem4 tab = this.tab;
        boolean unavaliable = tabLayout.mode == 0;
        // The text view is built only once, and only in mode 0; later refreshes reuse it.
        if (unavaliable && textView == null) {
            ScrollHostA tabLayout = this.tabLayout;
            textView = new TuxTextView(getContext(), null, 6, 0);
            View textView = this.textView;
            TuxTextView textView2 = textView instanceof TuxTextView ? (TuxTextView) textView : null;
            if (textView2 != null) {
                // 17 is Gravity.CENTER.
                textView2.setGravity(17);
            }
            View textView3 = this.textView;
            TuxTextView textView4 = textView3 instanceof TuxTextView ? (TuxTextView) textView3 : null;
            if (textView4 != null) {
                textView4.setEllipsize(TextUtils.TruncateAt.END);
            }
            View textView5 = this.textView;
            TuxTextView textView6 = textView5 instanceof TuxTextView ? (TuxTextView) textView5 : null;
            if (textView6 != null) {
                textView6.setMaxLines(1);
            }
            View textView7 = this.textView;
            TuxTextView textView8 = textView7 instanceof TuxTextView ? (TuxTextView) textView7 : null;
            if (textView8 != null) {
                textView8.setTuxFont(tabLayout.tabFont);
            }
            View textView9 = this.textView;
            TuxTextView textView10 = textView9 instanceof TuxTextView ? (TuxTextView) textView9 : null;
            if (textView10 != null) {
                textView10.setMinWidth(DimensionUtils2.toPixels(DpConverter2.dpToPx(32)));
            }
            // The view is added before padding and gravity are applied, because the FrameLayout
            // params cast below needs the layout params that addView assigns.
            addView(this.textView);
            View textView11 = this.textView;
            TuxTextView textView12 = textView11 instanceof TuxTextView ? (TuxTextView) textView11 : null;
            if (textView12 != null) {
                // Applies 10dp of padding on each horizontal side; the other arguments are passed
                // as they stand.
                RtlUtils4.setPaddingCompat(textView12, DimensionUtils2.toPixels(DpConverter2.dpToPx(10)), null, DimensionUtils2.toPixels(DpConverter2.dpToPx(10)), null, false, 26);
            }
            ViewGroup.LayoutParams layoutParams = textView11 != null ? textView11.getLayoutParams() : null;
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
            setBackground(null);
        }
        if (unavaliable) {
            TextView textView = this.textView;
            if (textView != null) {
                if (tab != null) {
                    CharSequence text = tab.text;
                    // Non-empty text shows the text view (0 is VISIBLE), applies the host's text
                    // colour and makes the cell visible, passing its previous visibility to the
                    // helper. Null or empty text, or no tab at all, hides the text view (8 is
                    // GONE) and clears its text.
                    if (text != null && text.length() != 0) {
                        textView.setText(text);
                        ViewUtils5.setViewVisibility(textView, 0);
                        textView.setTextColor(tabLayout.textColor);
                        int visibility = getVisibility();
                        setVisibility(0);
                        AttachInfoRecomputeHelper.animateVisibility(visibility, 0, this);
                    } else {
                        ViewUtils5.setViewVisibility(textView, 8);
                        textView.setText(null);
                    }
                } else {
                    ViewUtils5.setViewVisibility(textView, 8);
                    textView.setText(null);
                }
            }
        }
        // The same local is reused from here on as the selected flag.
        unavaliable = false;
        if (tab != null) {
            if (!TextUtils.isEmpty(null)) {
                setContentDescription(null);
            }
            ScrollHostA ScrollHostA = tab.tabLayout;
            if (ScrollHostA != null) {
                int selectedTabPosition = ScrollHostA.getSelectedTabPosition();
                // The cell counts as selected only when the host has a selection (not -1) that
                // equals this tab's position.
                if (selectedTabPosition != -1 && selectedTabPosition == tab.position) {
                    unavaliable = true;
                }
            }
        }
        setSelected(unavaliable);
    }

    /**
     * Measures the text with the view's paint, leaving padding out, and truncates the result to
     * int. It returns null when there is no TuxTextView or its text is null, and
     * TabIndicatorLayout.draw then falls back to 60.
     */
    public final Integer getInnerTextWidth() {
        TuxTextView tuxTextView;
        CharSequence charSequence;
        View view = this.textView;
        if (view instanceof TuxTextView) {
            tuxTextView = (TuxTextView) view;
        } else {
            tuxTextView = null;
        }
        if (tuxTextView == null || (charSequence = tuxTextView.getText()) == null) {
            return null;
        }
        return (int) tuxTextView.getPaint().measureText(charSequence.toString());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        if (this.tab == null) {
            return;
        }
        AccessibilityNodeInfoCompat wrap = AccessibilityNodeInfoCompat.wrap(accessibilityNodeInfo);
        // Passes the tab's position and the current selection state in the collection-item info.
        wrap.setCollectionItemInfo(CollectionItemInfoFactory.create(0, 1, this.tab.position, 1, isSelected()));
        // A selected tab is announced as not clickable, and its click action is removed.
        if (isSelected()) {
            wrap.setClickable(false);
            wrap.removeAction(AccessibilityAction2.clickAction);
        }
    }

    @Override // android.view.View
    public final boolean performClick() {
        boolean performClick = super.performClick();
        TabItem4 tab = this.tab;
        if (tab != null) {
            // The click sound plays here only when super.performClick reports no handled click.
            if (!performClick) {
                playSoundEffect(0);
            }
            ScrollHostA ScrollHostA = tab.tabLayout;
            if (ScrollHostA != null) {
                ObjectPool6 objectPool6 = ScrollHostA.segmentPool;

                // Routes selection through the host; whenever a tab is bound, the click is
                // reported as handled.
                ScrollHostA.selectTab(tab, true);
            }
            return true;
        }
        return performClick;
    }

    @Override // android.view.View
    public void setSelected(boolean z) {
        super.setSelected(z);
        TuxTextView tuxTextView = this.textView;
        if (tuxTextView != null) {
            tuxTextView.setSelected(z);
        }
        // The feature setting picks the fonts: a value of 1 gives font 42 both selected and
        // unselected, and any other value gives 33 when selected and 32 when not.
        TabFontStyle fontStyle = ((Number) FeatureSetting46.setting.getValue()).intValue() == 1 ? TabFontStyle.FONT_STYLE_1 : TabFontStyle.DEFAULT_STYLE;
        boolean z2 = fontStyle == TabFontStyle.FONT_STYLE_1;
        int i = 42;
        int i2 = z2 ? 42 : 33;
        if (!z2) {
            i = 32;
        }
        if (z) {
            TuxTextView tuxTextView2 = this.textView;
            if (tuxTextView2 != null) {
                tuxTextView2.setTuxFont(i2);
            }
        } else {
            TuxTextView tuxTextView3 = this.textView;
            if (tuxTextView3 != null) {
                tuxTextView3.setTuxFont(i);
            }
        }
    }

    public final void setTab(TabItem4 tab) {
        // Setting the same tab object again does not trigger a refresh.
        if (tab != this.tab) {
            this.tab = tab;
            refresh();
        }
    }
}
