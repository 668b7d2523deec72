/*
 * Builds a styled search bar from an inflated layout: a rounded inner background holding a start
 * icon, the edit text, a clear end icon and an optional empty-state end icon, with start and end
 * action slots and a CTA slot around it. The constructor reads the TuxSearchBar attributes once,
 * applies colors, icons and text, and then applies the default height. The radius, height and CTA
 * setters all rerun updateLayout, because its icon insets depend on all three.
 * updateIconsVisibility chooses between the two end icons from the current text, notDisplayX and
 * innerEmptyEndIcon. addAction turns start and end actions into views and also resets the bar's
 * side margins.
 */
package app.ui;

import callbacks.SearchBarClickListener;
import callbacks.SearchBarRunnable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchBarView3 extends FrameLayout {
    public final BulletinAnimationHost innerBackgroundView;
    public final TuxIconView innerStartIconView;
    public final TuxIconView emptyEndIconView;
    public final FrameLayout ctaContainer;
    public final SearchEditText editTextView;
    public final View separatorView;
    public final FrameLayout startActionContainer;
    public final FrameLayout endActionContainer;
    public final LinearLayout barContainer;
    public final TuxIconView innerEndIconView;

    /**
     * Read once from the attributes. setEditBackgroundRadius paints the inner background with it,
     * so the constructor must assign it before making that call.
     */
    public final int editBackgroundColor;
    /**
     * updateLayout compares this against half the inner height to choose between the pill insets
     * and the rounded-rectangle insets.
     */
    public float editBackgroundRadius;

    /**
     * When this is non-null and the clear icon is not showing, updateIconsVisibility shows
     * emptyEndIconView instead of hiding both end icons.
     */
    public IconDrawableBuilder innerEmptyEndIcon;
    public View ctaView;
    public View.OnClickListener onClickInnerEmptyEndIcon;

    public boolean hasInnerStartIcon = true;
    public View.OnClickListener onClickClearListener;
    /**
     * addAction reads these action colors only when it builds a view, so changing them later does
     * not restyle actions that were already added.
     */
    public int primaryColor;
    public int secondaryColor;
    /**
     * When this is true, the clear icon stays hidden even while there is text.
     */
    public boolean notDisplayX;
    public boolean showSeparator = true;

    /**
     * Whether each slot holds an action sets that side's bar margin in addAction: a filled slot
     * gets 0 and an empty one gets 16dp.
     */
    public EndAction startAction;
    public EndAction endAction;
    /**
     * Defaults to HIGH, and the constructor applies this default through setSearchBarHeight.
     */
    public SearchBarHeight searchBarHeight = SearchBarHeight.HIGH;
    public final int primaryActionFont;
    public final int secondaryActionFont;

    /**
     * Computed once at class load as 24dp converted to pixels, and used for both the width and the
     * height of action icons.
     */
    public static final int defaultIconSize = DimensionUtils2.toPx(DpConverter2.dp(24));

    // Bit 2 of flags drops attrs, bit 4 applies R.attr.xw as the default style attribute.
    public SearchBarView3(
            Context context,
            AttributeSet attrs,
            int flags) {
        // Java requires the super call to come first, so the flag tests are written inline here
        // and then repeated below to set the locals.
        super(context, ((flags & 2) != 0) ? null : attrs, ((flags & 4) != 0) ? R.attr.xw : 0);
        if ((flags & 2) != 0) {
            attrs = null;
        }
        int defStyle = ((flags & 4) != 0) ? R.attr.xw : 0;

        // Inflates the layout into this view itself (attach is true), so the findViewById calls
        // below find its children.
        ViewUtils5.inflate(
                ViewUtils5.obtainInflater(context),
                R.layout.dx,
                this,
                true);

        innerBackgroundView = (BulletinAnimationHost) findViewById(R.id.tju);
        innerStartIconView = (TuxIconView) findViewById(R.id.kau);
        emptyEndIconView = (TuxIconView) findViewById(R.id.k_t);
        ctaContainer = (FrameLayout) findViewById(R.id.ez_);
        editTextView = (SearchEditText) findViewById(R.id.tkf);
        separatorView = findViewById(R.id.tqa);
        startActionContainer = (FrameLayout) findViewById(R.id.vat);
        endActionContainer = (FrameLayout) findViewById(R.id.gps);
        barContainer = (LinearLayout) findViewById(R.id.tgr);
        innerEndIconView = (TuxIconView) findViewById(R.id.k_v);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.TuxSearchBar, defStyle, 0);

        int layoutBackgroundColor = typedArray.getColor(R$styleable.TuxSearchBar_tux_layoutBackgroundColor, 0);
        this.editBackgroundColor = typedArray.getColor(R$styleable.TuxSearchBar__tux_editBackgroundColor, 0);
        // Relies on editBackgroundColor being set on the line above. The call also runs
        // updateLayout, which needs searchBarHeight to already hold its HIGH default from the
        // field initializer.
        setEditBackgroundRadius(typedArray.getDimension(R$styleable.TuxSearchBar_tux_editBackgroundRadius, 0));

        int innerStartIconColor = typedArray.getColor(R$styleable.TuxSearchBar__tux_searchInnerStartIconColor, 0);
        int innerStartIconRes = typedArray.getResourceId(R$styleable.TuxSearchBar__tux_searchInnerStartIcon, 0);
        setHasInnerStartIcon(typedArray.getBoolean(R$styleable.TuxSearchBar_tux_hasInnerStartIcon, true));

        int innerEndIconRes = typedArray.getResourceId(R$styleable.TuxSearchBar__tux_searchInnerEndIcon, 0);
        int innerEndIconColor = typedArray.getColor(R$styleable.TuxSearchBar__tux_searchInnerEndIconColor, 0);

        int emptyIconRes = typedArray.getResourceId(R$styleable.TuxSearchBar_tux_emptyEndIcon, 0);
        // The empty-icon color is read only when an icon resource exists; otherwise it stays 0 and
        // is never applied.
        int emptyIconColor = (emptyIconRes != 0) ? typedArray.getColor(R$styleable.TuxSearchBar_tux_emptyEndIconColor, 0) : 0;

        primaryColor = typedArray.getColor(R$styleable.TuxSearchBar__tux_searchPrimaryColor, 0);
        secondaryColor = typedArray.getColor(R$styleable.TuxSearchBar__tux_searchSecondaryColor, 0);
        primaryActionFont = typedArray.getInt(R$styleable.TuxSearchBar__tux_searchPrimaryActionFont, 0);
        secondaryActionFont = typedArray.getInt(R$styleable.TuxSearchBar__tux_searchSecondaryActionFont, 0);

        String editHintText = ViewUtils5.getStringAttr(typedArray, R$styleable.TuxSearchBar_tux_editHintText);
        int editHintTextColor = typedArray.getColor(R$styleable.TuxSearchBar__tux_searchEditHintTextColor, 0);
        String editText = ViewUtils5.getStringAttr(typedArray, R$styleable.TuxSearchBar_tux_editText);
        int editTextColor = typedArray.getColor(R$styleable.TuxSearchBar__tux_searchEditTextColor, 0);
        int editTextFont = typedArray.getInt(R$styleable.TuxSearchBar__tux_searchEditTextFont, 0);
        int separatorColor = typedArray.getColor(R$styleable.TuxSearchBar__tux_searchSeparatorColor, 0);

        setShowSeparator(typedArray.getBoolean(R$styleable.TuxSearchBar_tux_showSeparator, true));

        // Every attribute has already been copied into locals or fields, because the TypedArray
        // must not be read after recycle.
        typedArray.recycle();

        barContainer.setBackgroundColor(layoutBackgroundColor);
        separatorView.setBackgroundColor(separatorColor);

        IconDrawableBuilder innerStartIconBuilder = new IconDrawableBuilder();
        innerStartIconBuilder.iconRes = innerStartIconRes;
        innerStartIconBuilder.tintColor = innerStartIconColor;

        IconDrawableBuilder innerEndIconBuilder = new IconDrawableBuilder();
        innerEndIconBuilder.iconRes = innerEndIconRes;
        innerEndIconBuilder.tintColor = innerEndIconColor;

        // Both inner icons get a builder even when their resource attribute was absent and left as
        // 0.
        innerStartIconView.setTuxIcon(innerStartIconBuilder);
        innerEndIconView.setTuxIcon(innerEndIconBuilder);

        ViewUtils5.setClickListener(innerEndIconView, (new SearchBarClickListener(this, 93)));
        ViewTouchUtils.setTouchListenerWithHandler(innerEndIconView, null);

        // Without an empty-icon resource, innerEmptyEndIcon stays null, so with empty text both
        // end icons are hidden.
        if (emptyIconRes != 0) {
            IconDrawableBuilder emptyIconBuilder = new IconDrawableBuilder();
            emptyIconBuilder.iconRes = emptyIconRes;
            emptyIconBuilder.tintColor = emptyIconColor;
            setInnerEmptyEndIcon(emptyIconBuilder);
        }

        // The watcher is attached before setText, so the initial text from the attributes also
        // reaches it.
        editTextView.addTextChangedListener(new SearchTextWatcher6(this, 10));
        editTextView.setHint(editHintText);
        editTextView.setHintTextColor(editHintTextColor);
        editTextView.setText(editText);
        editTextView.setTextColor(editTextColor);
        editTextView.setTuxFont(editTextFont);

        // No attribute sets the height, so the HIGH default is applied here to size barContainer
        // and the inner background.
        setSearchBarHeight(this.searchBarHeight);
        HandlerHook.viewPost(innerBackgroundView, (new SearchBarRunnable((Object) this, 13)));
    }

    public final void addAction(EndAction endAction, FrameLayout searchBarActionContainer) {
        ViewUtils5.requireNonNull(searchBarActionContainer);
        // Any earlier view in this slot is removed first, so calling this again replaces the
        // action instead of stacking a second one.
        searchBarActionContainer.removeAllViews();

        Integer defaultMarginDp = 16;
        Integer zeroDp = 0;
        // The margins read the startAction and endAction fields, not the argument, and the setters
        // assign the field first so the new state is seen. Example: an empty start slot and a
        // filled end slot give startMargin 16dp and endMargin 0.
        int startMargin = this.startAction != null ? DimensionUtils2.toPx(DpConverter2.dp(zeroDp)) : DimensionUtils2.toPx(DpConverter2.dp(defaultMarginDp));
        int endMargin = this.endAction != null ? DimensionUtils2.toPx(DpConverter2.dp(zeroDp)) : DimensionUtils2.toPx(DpConverter2.dp(defaultMarginDp));
        ViewPaddingUtils.setMarginsRtl(barContainer, startMargin, null, endMargin, null, 26);
        // A null action leaves the slot empty. EndAction subtypes other than IconBuilder and
        // TextActionBuilder add nothing either.
        if (endAction != null) {
            if (endAction instanceof IconBuilder) {
                IconBuilder iconAction = (IconBuilder) endAction;
                TuxIconView iconView = new TuxIconView(this.getContext(), null, R.attr.xb);
                ViewPaddingUtils.setMarginsRtl(iconView, iconAction.startMargin, null, iconAction.endMargin, null, 26);
                ViewUtils5.applyLayoutParams(
                    iconView,
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                ViewPaddingUtils.setPaddingRtl(iconView, iconAction.paddingStart, null, iconAction.paddingEnd, null, false, 26);
                IconDrawableBuilder icon = new IconDrawableBuilder();
                // The icon is square at the class-wide 24dp size; the only difference between
                // PRIMARY and other color types is the tint.
                icon.height = icon.width = this.defaultIconSize;
                icon.iconRes = iconAction.iconRes;
                icon.tintColor = iconAction.colorType == IconColorType.PRIMARY ? this.primaryColor : this.secondaryColor;
                iconView.setTuxIcon(icon);
                ViewUtils5.setClickListener(iconView, iconAction.clickListener);
                ViewTouchUtils.setTouchListenerWithHandler(iconView, null);
                // The action keeps references to the view built for it and to this bar.
                iconAction.view = iconView;
                iconAction.host = this;
                searchBarActionContainer.addView(iconView);
            }
            else if (endAction instanceof TextActionBuilder) {
                TextActionBuilder textAction = (TextActionBuilder) endAction;
                TuxTextView textView = new TuxTextView(this.getContext(), null, 6, 0);
                ViewPaddingUtils.setMarginsRtl(textView, textAction.startMargin, null, textAction.endMargin, null, 26);
                ViewUtils5.setLayoutParamsCompat(
                    textView,
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                ViewPaddingUtils.setPaddingRtl(textView, textAction.paddingStart, null, textAction.paddingEnd, null, false, 26);
                // 16 is Gravity.CENTER_VERTICAL, which centers the label within the full height it
                // is given.
                textView.setGravity(16);
                // PRIMARY uses primaryColor with primaryActionFont, and every other color type
                // uses the secondary pair.
                if (textAction.colorType == IconColorType.PRIMARY) {
                    textView.setTextColor(this.primaryColor);
                    textView.setTuxFont(this.primaryActionFont);
                }
                else {
                    textView.setTextColor(this.secondaryColor);
                    textView.setTuxFont(this.secondaryActionFont);
                }

                textView.setText(textAction.text);
                ViewUtils5.setTextViewClickListener(textView, textAction.clickListener);
                ViewTouchUtils.setTouchListenerWithHandler(textView, null);
                textAction.view = textView;
                textAction.host = this;
                searchBarActionContainer.addView(textView);
            }
        }
    }

    // Shows the clear icon while there is text, else the empty-state icon if one is set.
    public final void updateIconsVisibility() {
        CharSequence text = ApiCallHooks.getEditTextText(editTextView, new EncodedText("dzBzEgAjS8/YVFkiQFyQc9zW+oBQDSnmM7uMl55Nqdj5U5IMZw==", null));
        // A null text counts as empty.
        boolean isTextEmpty = text == null || text.length() == 0;
        // With text and notDisplayX false, the clear icon is set to 0 (VISIBLE) and the empty icon
        // to 8 (GONE). With text but notDisplayX true, control falls through to the empty-icon
        // case below.
        if (!isTextEmpty && !this.notDisplayX) {
            ViewUtils5.setVisibility(this.innerEndIconView, 0);
            ViewUtils5.setVisibility(this.emptyEndIconView, 8);
            return;
        }

        // Example: empty text with innerEmptyEndIcon set shows only emptyEndIconView.
        if (this.innerEmptyEndIcon != null) {
            ViewUtils5.setVisibility(this.innerEndIconView, 8);
            ViewUtils5.setVisibility(this.emptyEndIconView, 0);
            return;
        }

        // With no text and no empty-state icon, both end icons are hidden.
        ViewUtils5.setVisibility(this.innerEndIconView, 8);
        ViewUtils5.setVisibility(this.emptyEndIconView, 8);
    }

    /**
     * Recomputes the icon insets from editBackgroundRadius, searchBarHeight and ctaView, and each
     * setter of those three calls it. The start icon's offset is written to its layout params as a
     * "<n>px" string.
     */
    public final void updateLayout() {
        float radius = this.editBackgroundRadius;
        // Example: an inner height of 40px gives a half of 20, so a radius of 20px takes the pill
        // branch and a radius of 12px takes the 6dp branch.
        float halfInnerHeight = this.searchBarHeight.getSearchBarInnerHeight() / 2;
        Integer zeroDp = 0;
        Integer sixDp = 6;
        int startIconLeft;
        int endPaddingExtra;
        // Pill-shaped backgrounds (radius at least half the inner height) get larger icon insets.
        if (radius >= halfInnerHeight) {
            startIconLeft = DimensionUtils2.toPx(DpConverter2.dp(8));
            endPaddingExtra = DimensionUtils2.toPx(DpConverter2.dp(2));
        }
        else {
            startIconLeft = DimensionUtils2.toPx(DpConverter2.dp(sixDp));
            endPaddingExtra = DimensionUtils2.toPx(DpConverter2.dp(zeroDp));
        }

        // A CTA view sets the extra end inset to 0 in either branch.
        if (this.ctaView != null) {
            endPaddingExtra = DimensionUtils2.toPx(DpConverter2.dp(zeroDp));
        }

        ((CoordinatorLayoutParams2) this.innerStartIconView.getLayoutParams()).layoutLeft = BottomSheetBehaviorFactory.create(
            this.getContext(),
            StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder()
                        .append(startIconLeft)
                        .append("px")),
            "layout_left");

        // The clear icon gets 6dp of start padding and 6dp plus the extra on the end, for example
        // 8dp of end padding for a pill bar without a CTA.
        ViewPaddingUtils.setPaddingRtl(
            this.innerEndIconView,
            DimensionUtils2.toPx(DpConverter2.dp(sixDp)),
            null,
            DimensionUtils2.toPx(DpConverter2.dp(sixDp)) + endPaddingExtra,
            null,
            false,
            26);

        // The empty-state icon gets no start padding, only the extra end inset.
        ViewPaddingUtils.setPaddingRtl(
            this.emptyEndIconView,
            DimensionUtils2.toPx(DpConverter2.dp(zeroDp)),
            null,
            endPaddingExtra,
            null,
            false,
            26);
    }

    public final View getCtaView() {
        return this.ctaView;
    }

    public final float getEditBackgroundRadius() {
        return this.editBackgroundRadius;
    }

    public final SearchEditText getEditTextView() {
        return this.editTextView;
    }

    public final EndAction getEndAction() {
        return this.endAction;
    }

    public final boolean getHasInnerStartIcon() {
        return this.hasInnerStartIcon;
    }

    public final IconDrawableBuilder getInnerEmptyEndIcon() {
        return this.innerEmptyEndIcon;
    }

    public final boolean getNotDisplayX() {
        return this.notDisplayX;
    }

    public final View.OnClickListener getOnClickClearListener() {
        return this.onClickClearListener;
    }

    public final View.OnClickListener getOnClickInnerEmptyEndIcon() {
        return this.onClickInnerEmptyEndIcon;
    }

    public final int getPrimaryColor$tux_theme_release() {
        return this.primaryColor;
    }

    public final SearchBarHeight getSearchBarHeight() {
        return this.searchBarHeight;
    }

    public final int getSecondaryColor$tux_theme_release() {
        return this.secondaryColor;
    }

    public final boolean getShowSeparator() {
        return this.showSeparator;
    }

    public final EndAction getStartAction() {
        return this.startAction;
    }

    public final void setCtaView(View value) {
        this.ctaView = value;
        ViewUtils5.requireNonNull(this.ctaContainer);
        // Passing null just empties ctaContainer. A non-null view must not already have a parent,
        // because ViewGroup.addView rejects a child that is already attached.
        this.ctaContainer.removeAllViews();
        View outsideView = this.ctaView;
        if (outsideView != null) {
            this.ctaContainer.addView(outsideView);
        }

        // Rerun because having a CTA sets the end inset to 0.
        this.updateLayout();
    }

    public final void setEditBackgroundRadius(float radius) {
        this.editBackgroundRadius = radius;
        BulletinAnimationHost backgroundView = this.innerBackgroundView;
        // Builds a fresh background drawable on every call, using the current editBackgroundColor.
        GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
        backgroundBuilder.radius = radius;
        backgroundBuilder.defaultColor = this.editBackgroundColor;
        backgroundView.setBackground(backgroundBuilder.build(this.getContext()));
        // The radius decides the pill branch in updateLayout, so the layout is refreshed.
        this.updateLayout();
    }

    public final void setEndAction(EndAction value) {
        // Assigned before addAction, which reads this field to set the end margin.
        this.endAction = value;
        this.addAction(value, endActionContainer);
    }

    public final void setHasInnerStartIcon(boolean value) {
        this.hasInnerStartIcon = value;
        if (value) {
            ViewUtils5.setVisibility(this.innerStartIconView, 0);
        }
        else {
            ViewUtils5.setVisibility(this.innerStartIconView, 8);
        }
    }

    public final void setInnerEmptyEndIcon(IconDrawableBuilder value) {
        this.innerEmptyEndIcon = value;
        Integer iconSizeDp = 24;
        if (value != null) {
            // The caller's builder is resized in place to 24dp square before it is used.
            value.width = DimensionUtils2.toPx(DpConverter2.dp(iconSizeDp));
            value.height = DimensionUtils2.toPx(DpConverter2.dp(iconSizeDp));
        }

        // Null clears the icon. Visibility is recomputed because whether an empty icon exists
        // changes which end icon shows.
        this.emptyEndIconView.setTuxIcon(value);
        this.updateIconsVisibility();
    }

    public final void setInnerStartIconColorAttr(int value) {
        this.innerStartIconView.setTintColorRes(value);
    }

    public final void setNotDisplayX(boolean value) {
        this.notDisplayX = value;
        this.updateIconsVisibility();
    }

    public final void setOnClickClearListener(View.OnClickListener value) {
        this.onClickClearListener = value;
    }

    public final void setOnClickInnerEmptyEndIcon(View.OnClickListener value) {
        this.onClickInnerEmptyEndIcon = value;
        ViewUtils5.setClickListener(this.emptyEndIconView, value);
        // Null also removes the touch listener, so the icon stops reacting altogether.
        if (value != null) {
            ViewTouchUtils.setTouchListenerWithHandler(this.emptyEndIconView, null);
        }
        else {
            this.emptyEndIconView.setOnTouchListener(null);
        }
    }

    /**
     * Only stores the color; action views that already exist keep the color they were built with.
     */
    public final void setPrimaryColor$tux_theme_release(int value) {
        this.primaryColor = value;
    }

    public final void setSearchBarHeight(SearchBarHeight value) {
        this.searchBarHeight = value;
        // -1 is MATCH_PARENT, so the bar fills the width and takes its height from the enum value.
        ViewUtils5.setLayoutParams(this.barContainer, new LayoutParams(-1, value.getSearchBarHeight()));
        ViewGroup.LayoutParams layoutParams = this.innerBackgroundView.getLayoutParams();
        layoutParams.height = value.getSearchBarInnerHeight();
        ViewUtils5.updateLayoutParams(this.innerBackgroundView, layoutParams);
        // The inner height feeds the pill test in updateLayout, so the layout is rerun.
        this.updateLayout();
    }

    public final void setSecondaryColor$tux_theme_release(int value) {
        this.secondaryColor = value;
    }

    public final void setShowSeparator(boolean value) {
        this.showSeparator = value;
        if (value) {
            ViewUtils5.setViewVisibility(0, this.separatorView);
        }
        else {
            ViewUtils5.setViewVisibility(8, this.separatorView);
        }
    }

    public final void setStartAction(EndAction value) {
        // Assigned before addAction for the same margin reason as in setEndAction.
        this.startAction = value;
        this.addAction(value, startActionContainer);
    }

    public SearchBarView3(
            Context context,
            AttributeSet attrs) {
        // Flags of 4 keep attrs and use R.attr.xw as the default style attribute.
        this(context, attrs, 4);
    }

}
