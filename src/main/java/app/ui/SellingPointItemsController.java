/*
 * Fills a SingleLineFlowLayout with one view per selling point, under the key
 * "selling_point_items". applyStyle stores the SellingPointStyle2 and sets the container's
 * dividers or child margins. bindData clears the earlier items and creates a view for each
 * accepted item. It reads that stored style as it builds, so views that already exist keep the
 * style they were built with. Items of type 3 get an appended suffix, type 7 gets a star icon
 * beside one-line text, and all other types use SellingItemViewBuilder.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.SellingItem;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.PinCardRefactorSettings;
import com.ss.android.ugc.tiktok.lite.R;

public final class SellingPointItemsController extends CardComponentController<SingleLineFlowLayout> {

    public SellingPointItemsController(SingleLineFlowLayout target) {
        super("selling_point_items", target);
    }

    public final void bindData(UsSellingItemListInfo data) {
        // When the setting is off, the container is hidden and the method returns before clearing
        // anything. Views from an earlier bind stay in place and bound is not set.
        if (!PinCardRefactorSettings.getValue().sellingPointEnable) {
            setVisible(false);
            return;
        }
        // The view map, the item list and the container's children are all cleared, so each call
        // rebuilds everything from scratch.
        bound = true;
        this.viewMap.clear();
        this.sellingItems.clear();
        ViewUtils2.removeAllViews(this.container);
        int maxTagCount = data.maxTagCount;
        // Only a positive maxTagCount is applied. 0 or a negative value leaves the container's
        // previous limit in place.
        if (maxTagCount > 0) {
            this.container.setMaxTagCount(maxTagCount);
        }
        for (SellingItem item : data.sellingItems) {
            // An item is skipped when its type is excluded or its showText is null. This holds for
            // type 3 too, even though type 3 may show optShowText instead. Skipped items are not
            // added to sellingItems.
            if (!excludedItemTypes.contains(item.sellingItemType) && item.showText != null) {
                this.sellingItems.add(item);
                switch (item.sellingItemType) {
                    case 3:
                        // optShowText wins when present. Otherwise the text is showText, a space
                        // and the hpe string, so showText "Free" becomes "Free " followed by that
                        // string.
                        String optText = item.optShowText;
                        if (optText == null) {
                            String showText = item.showText;
                            StringBuilder sb = StringBuilderUtils.newStringBuilder();
                            sb.append(showText);
                            sb.append(' ');
                            sb.append(this.context.getResources().getString(R.string.hpe));
                            optText = StringBuilderUtils.buildString(sb);
                        }
                        addItemView(SellingItemViewBuilder.createItemView(this.context, optText, style, item.icon));
                        break;
                    case 7:
                        String starItemText = item.showText;
                        Context context = this.context;
                        SellingPointStyle2 sellingPointStyle = this.style;
                        // The generated id lets the text view's startToEnd constraint point at the
                        // icon.
                        int generateViewId = View.generateViewId();
                        TuxIconView tuxIconView = new TuxIconView(context, null, (int) R.attr.xb);
                        tuxIconView.setIconRes(R.raw.icon_star_fill);
                        // The tint is applied only when the style's theme attribute resolves;
                        // otherwise the icon keeps its default tint.
                        Integer iconTint = ThemeAttrResolver2.resolveColor(sellingPointStyle.getIconTintAttr(), context);
                        if (iconTint != null) {
                            tuxIconView.setTintColor(iconTint.intValue());
                        }
                        tuxIconView.setId(generateViewId);
                        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
                        tuxTextView.setText(starItemText);
                        tuxTextView.setTuxFont(sellingPointStyle.getTuxFont());
                        tuxTextView.setMaxLines(1);
                        // 16 is Gravity.CENTER_VERTICAL.
                        tuxTextView.setGravity(16);
                        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
                        tuxTextView.setIncludeFontPadding(false);
                        Integer textColor = ThemeAttrResolver2.resolveColor(sellingPointStyle.getTextColorAttr(), context);
                        // Falls back to the color resource dh when the style's text-color
                        // attribute does not resolve.
                        tuxTextView.setTextColor(textColor != null ? textColor.intValue() : ColorResolver.getColor(context, (int) R.color.dh));
                        ConstraintLayout constraintLayout = new ConstraintLayout(context);
                        BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
                        backgroundBuilder.cornerRadius = sellingPointStyle.getCornerRadius();
                        backgroundBuilder.colorAttr = sellingPointStyle.getBackgroundColorAttr();
                        constraintLayout.setBackground(backgroundBuilder.build(context));
                        constraintLayout.setPadding(sellingPointStyle.getHorizontalPadding(), 0, sellingPointStyle.getHorizontalPadding(), 0);
                        ItemLayoutParams layoutParams = new ItemLayoutParams(sellingPointStyle.getIconSize(), sellingPointStyle.getIconSize());
                        // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so the icon is pinned to
                        // the parent's start and top and pushed down by the style's top margin.
                        layoutParams.startToStart = 0;
                        layoutParams.topToTop = 0;
                        layoutParams.setMargins(0, sellingPointStyle.getIconTopMargin(), 0, 0);
                        constraintLayout.addView(tuxIconView, layoutParams);
                        // -2 is WRAP_CONTENT. With constrainedWidth set and the end tied to the
                        // parent, a long text is held inside the row and cut off with an ellipsis
                        // after one line.
                        ItemLayoutParams layoutParams2 = new ItemLayoutParams(-2, sellingPointStyle.getItemHeight());
                        layoutParams2.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.tk));
                        layoutParams2.startToEnd = generateViewId;
                        layoutParams2.constrainedWidth = true;
                        layoutParams2.endToEnd = 0;
                        layoutParams2.topToTop = 0;
                        layoutParams2.bottomToBottom = 0;
                        constraintLayout.addView(tuxTextView, layoutParams2);
                        addItemView(constraintLayout);
                        break;
                    default:
                        addItemView(SellingItemViewBuilder.createItemView(this.context, item.showText, style, item.icon));
                        break;
                }
            }
        }
        // Visible only when at least one child was added. If every item was filtered out, the
        // whole row is hidden.
        setVisible(container.getChildCount() > 0);
    }

    /**
     * The dot divider is checked before the line divider, so a style reporting both gets dots.
     * Dots are 2x2dp with a 1dp corner radius, 4dp before and 7dp after. Lines are 1x8dp, 5dp
     * before and 3dp after. Only the no-divider branch sets the child horizontal margin; the
     * divider branches leave the container's current value.
     */
    public final void applyStyle(SellingPointStyle2 sellingPointStyle) {
        this.style = sellingPointStyle;
        if (sellingPointStyle.useDotDivider()) {
            int marginStart = DimenUtils3.roundToPx(DpConverter.dpToPx(4));
            int marginEnd = DimenUtils3.roundToPx(DpConverter.dpToPx(7));
            this.container.dividerMarginStart = marginStart;
            this.container.dividerMarginEnd = marginEnd;
            SingleLineFlowLayout singleLineFlowLayout = this.container;
            BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
            backgroundBuilder.colorAttr = R.attr.e8;
            backgroundBuilder.width = DimenUtils3.roundToPx(DpConverter.dpToPx(2));
            backgroundBuilder.height = DimenUtils3.roundToPx(DpConverter.dpToPx(2));
            backgroundBuilder.cornerRadius = DpConverter.dpToPx(1);
            singleLineFlowLayout.setDivider(backgroundBuilder.build(this.context), 1);
        } else if (sellingPointStyle.useLineDivider()) {
            int marginStart = DimenUtils3.roundToPx(DpConverter.dpToPx(5));
            int marginEnd = DimenUtils3.roundToPx(DpConverter.dpToPx(3));
            this.container.dividerMarginStart = marginStart;
            this.container.dividerMarginEnd = marginEnd;
            SingleLineFlowLayout singleLineFlowLayout2 = this.container;
            BackgroundBuilder backgroundBuilder2 = new BackgroundBuilder();
            backgroundBuilder2.colorAttr = R.attr.dw;
            backgroundBuilder2.width = DimenUtils3.roundToPx(DpConverter.dpToPx(1));
            backgroundBuilder2.height = DimenUtils3.roundToPx(DpConverter.dpToPx(8));
            singleLineFlowLayout2.setDivider(backgroundBuilder2.build(this.context), 0);
        } else {
            SingleLineFlowLayout singleLineFlowLayout3 = this.container;
            singleLineFlowLayout3.dividerMarginStart = 0;
            singleLineFlowLayout3.dividerMarginEnd = 0;
            singleLineFlowLayout3.setDivider(null, 0);
            this.container.setChildHorizontalMargin(sellingPointStyle.getChildHorizontalMargin());
        }
    }
}
