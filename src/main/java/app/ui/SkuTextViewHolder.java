/*
 * Binds one TextOnlySpecItem into a text cell. The constructor caches the child views. bind sets
 * the text and optional subtext, padding, and a background and text colour chosen by the item's
 * emphasized and selected flags. It then sets width limits and finally the tag view. Paint flags
 * are cleared at the start of each bind and anti-aliasing is switched back on at the end, so flag
 * changes from one bind never carry into the next.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag;
import com.ss.android.ugc.tiktok.lite.R;

import app.sizeguide.SizeGuideStyle;

public final class SkuTextViewHolder extends SkuViewHolder<TextOnlySpecItem> {
    public final TuxTextView primaryText;
    public final TuxTextView secondaryText;
    public final FrameLayout container;
    public final TuxTextView tagView;

    public SkuTextViewHolder(ViewGroup viewGroup) {
        // Inflates layout aze without attaching it to the parent and caches the four child views.
        super(ViewInflater3.createView(R.layout.aze, viewGroup.getContext(), viewGroup, false, false));
        this.primaryText = (TuxTextView) this.itemView.findViewById(R.id.c82);
        this.secondaryText = (TuxTextView) this.itemView.findViewById(R.id.c81);
        this.container = (FrameLayout) this.itemView.findViewById(R.id.v6f);
        this.tagView = (TuxTextView) this.itemView.findViewById(R.id.jd0);
    }

    @Override
    public final void bind(int i, Object obj) {
        TextOnlySpecItem linkedCodeSpecItem = (TextOnlySpecItem) obj;
        SizeGuideStyle sizeGuideStyle = linkedCodeSpecItem.style;
        ButtonPadding outlinedRobustButtonSlashStylePaddings = linkedCodeSpecItem.padding;
        this.itemView.getContext();
        this.primaryText.setText(linkedCodeSpecItem.text);
        // The font taken from the style's getGravity is replaced with 71 in both branches below.
        this.primaryText.setTuxFont(sizeGuideStyle.getGravity());
        // With subtext, padding comes from ButtonPadding.createPadding: 12, 8, 12 and 6 for left,
        // top, right and bottom before conversion. Otherwise it comes from the item's
        // ButtonPadding.getPadding, which gives 8 on each side because the class is final.
        if (linkedCodeSpecItem.subtext != null) {
            ViewUtils2.setVisibility(0, this.secondaryText);
            this.secondaryText.setText(linkedCodeSpecItem.subtext);
            ViewPaddingUtils.applyPadding(this.container, ButtonPadding.createPadding().left, ButtonPadding.createPadding().top, ButtonPadding.createPadding().right, ButtonPadding.createPadding().bottom, 16);
            this.primaryText.setTuxFont(71);
        } else {
            ViewUtils2.setVisibility(8, this.secondaryText);
            ViewPaddingUtils.applyPadding(this.container, outlinedRobustButtonSlashStylePaddings.getPadding().left, outlinedRobustButtonSlashStylePaddings.getPadding().top, outlinedRobustButtonSlashStylePaddings.getPadding().right, outlinedRobustButtonSlashStylePaddings.getPadding().bottom, 16);
            this.primaryText.setTuxFont(71);
        }
        // Background: emphasized and selected uses getEmptyRes, emphasized only uses
        // getLoadingRes, selected only uses getBadgeRes, and neither uses getTitleRes.
        this.container.setBackgroundResource(linkedCodeSpecItem.emphasized ? linkedCodeSpecItem.selected ? sizeGuideStyle.getEmptyRes() : sizeGuideStyle.getLoadingRes() : linkedCodeSpecItem.selected ? sizeGuideStyle.getBadgeRes() : sizeGuideStyle.getTitleRes());
        // Clearing every flag removes any strike-through from an earlier bind. It also clears
        // anti-aliasing, which is restored at the end of bind.
        this.primaryText.getPaint().setFlags(0);
        if (linkedCodeSpecItem.emphasized) {
            if (linkedCodeSpecItem.selected) {
                Context context2 = this.itemView.getContext();
                sizeGuideStyle.onDismiss();
                // Both texts share one colour. If the attribute resolves to null, both colours
                // stay as they were.
                Integer attrColor = ThemeAttrResolver2.resolveColorAttr(R.attr.a0r, context2);
                if (attrColor != null) {
                    int intValue = attrColor.intValue();
                    this.primaryText.setTextColor(intValue);
                    this.secondaryText.setTextColor(intValue);
                }
                TuxTextView tuxTextView = this.secondaryText;
                // getClass only makes this throw if the padding source is null; the secondary font
                // is fixed at 72.
                outlinedRobustButtonSlashStylePaddings.getClass();
                tuxTextView.setTuxFont(72);
            } else {
                Context context3 = this.itemView.getContext();
                Integer attrColor2 = ThemeAttrResolver2.resolveColorAttr(sizeGuideStyle.getSubtitleRes(), context3);
                if (attrColor2 != null) {
                    int intValue2 = attrColor2.intValue();
                    this.primaryText.setTextColor(intValue2);
                    this.secondaryText.setTextColor(intValue2);
                }
                // 16 is the strike-through paint flag
                if (sizeGuideStyle.isStrikethrough()) {
                    this.primaryText.getPaint().setFlags(16);
                }
                TuxTextView tuxTextView2 = this.secondaryText;
                outlinedRobustButtonSlashStylePaddings.getClass();
                tuxTextView2.setTuxFont(71);
            }
        } else if (linkedCodeSpecItem.selected) {
            Context context4 = this.itemView.getContext();
            sizeGuideStyle.onSelect();
            Integer attrColor3 = ThemeAttrResolver2.resolveColorAttr(R.attr.a0r, context4);
            if (attrColor3 != null) {
                int intValue3 = attrColor3.intValue();
                this.primaryText.setTextColor(intValue3);
                this.secondaryText.setTextColor(intValue3);
            }
            TuxTextView tuxTextView3 = this.secondaryText;
            outlinedRobustButtonSlashStylePaddings.getClass();
            tuxTextView3.setTuxFont(71);
        } else {
            Context context5 = this.itemView.getContext();
            Integer attrColor4 = ThemeAttrResolver2.resolveColorAttr(sizeGuideStyle.getCloseIconRes(), context5);
            if (attrColor4 != null) {
                int intValue4 = attrColor4.intValue();
                this.primaryText.setTextColor(intValue4);
                this.secondaryText.setTextColor(intValue4);
            }
            // Only the two unselected cases can strike through, and only when the style asks for
            // it.
            if (sizeGuideStyle.isStrikethrough()) {
                this.primaryText.getPaint().setFlags(16);
            }
            TuxTextView tuxTextView4 = this.secondaryText;
            outlinedRobustButtonSlashStylePaddings.getClass();
            tuxTextView4.setTuxFont(71);
        }
        // Available width minus two pairs of 16dp insets
        int maxWidth = CouponDimens.getMaxWidth();
        // Example: with a max width of 1080 and 16dp converting to 48, the limit is 1080 - 96 - 96
        // = 888. A result of zero or less leaves the previous max width in place.
        int p0 = DimenUtils3.px(DpConverter.dp(16)) * 2;
        int maxWidth2 = (maxWidth - p0) - (DimenUtils3.px(DpConverter.dp(16)) * 2);
        if (maxWidth2 > 0) {
            this.primaryText.setMaxWidth(maxWidth2);
        }
        // Resetting to zero first drops a minimum width from an earlier bind when this style has
        // no positive offset.
        this.container.setMinimumWidth(0);
        if (sizeGuideStyle.getOffset() > 0) {
            this.container.setMinimumWidth(sizeGuideStyle.getOffset());
            this.container.requestLayout();
        }
        // A positive minimum cell height is applied and followed by a layout request.
        if (sizeGuideStyle.getMinCellHeight() > 0) {
            this.container.setMinimumHeight(sizeGuideStyle.getMinCellHeight());
            this.container.requestLayout();
        }
        SpecTouchHelper specTouchHelper = SpecTouchHelper.instance;
        Context context6 = this.itemView.getContext();
        TuxTextView tuxTextView5 = this.tagView;
        SalePropTag salePropTag = linkedCodeSpecItem.tag;
        // Padding is read after applyPadding above, so the tag lines up with this bind's insets.
        int paddingTop = this.container.getPaddingTop();
        int paddingRight = this.container.getPaddingRight();
        specTouchHelper.getClass();
        SpecTouchHelper.bindTagWithInsets(context6, tuxTextView5, salePropTag, paddingTop, paddingRight, sizeGuideStyle);
        this.primaryText.getPaint().setAntiAlias(true);
    }
}
