/*
 * Holds a PriceViewConfigV2 with ApiVersion.DEFAULT, sizes from DimenUtils3.dpToPx applied to
 * DpConverter.dp inputs, fixed attribute and numeric values, discount visibility off, and an
 * ordered key list. The constructor sets every field once. Only the discount tag, starting as an
 * empty DefaultTagStyle, and the key list can be replaced afterwards. TagLayoutStyle and
 * GravityTagStyle extend it and override some getters, so for them several fields here are no
 * longer what callers read.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public class TagLayoutBase implements PriceViewConfigV2 {

    public final ApiVersion apiVersion;
    public final int availablePriceHeight;
    public final int gravity;
    public final int spacing;
    public final int maxLines;
    public final int badgeType;
    public final int discountFont;
    public final int availableFont;
    public final int topMargin;
    public final int backgroundAttr;
    public final int paddingHorizontal;
    public final int priceHeight;
    public PriceStyleV2 discountTag;
    public final boolean strikeThrough;
    public final boolean discountVisible;
    public List<String> keys;

    public TagLayoutBase(int styleCode) {
        ApiVersion apiVersion = ApiVersion.DEFAULT;
        DimenUtils3.dpToPx(DpConverter.dp(4));
        int height = DimenUtils3.dpToPx(DpConverter.dp(18));
        DimenUtils3.dpToPx(DpConverter.dp(13));
        // Stored in badgeType; spacing gets the attribute R.attr.zd instead, and getSpacing and
        // getBadgeType return those.
        int badge = DimenUtils3.dpToPx(DpConverter.dp(2.5));
        int margin = DimenUtils3.dpToPx(DpConverter.dp(2.5));
        // Goes to priceHeight, while the 18-based size goes to availablePriceHeight.
        int priceHeight = DimenUtils3.dpToPx(DpConverter.dp(13));
        DefaultTagStyle defaultTagStyle = new DefaultTagStyle();
        // Order of keys is fixed as available price, origin price, discount tag; setKeys replaces
        // the reference without copying.
        List<String> asList = ListUtils9.asList(
                new String[]{"format_available_price", "format_origin_price", "discount_tag"});
        this.apiVersion = apiVersion;
        this.availablePriceHeight = height;
        // Gravity.START | Gravity.BOTTOM
        this.gravity = 8388691;
        this.spacing = R.attr.zd;
        this.maxLines = 92;
        this.badgeType = badge;
        this.discountFont = R.attr.zd;
        this.availableFont = 52;
        this.topMargin = margin;
        this.backgroundAttr = R.attr.a0u;
        this.paddingHorizontal = 91;
        this.priceHeight = priceHeight;
        this.discountTag = defaultTagStyle;
        this.strikeThrough = false;
        // The field is fixed at false here, but isDiscountVisible is not final, so a subclass can
        // report another value.
        this.discountVisible = false;
        this.keys = asList;
    }

    @Override
    public int getPriceHeight() {
        return this.priceHeight;
    }

    @Override
    public ApiVersion getApiVersion() {
        return this.apiVersion;
    }

    @Override
    public int getBackgroundAttr() {
        return this.backgroundAttr;
    }

    @Override
    public int getBadgeType() {
        return this.badgeType;
    }

    @Override
    public boolean isStrikeThrough() {
        return this.strikeThrough;
    }

    @Override
    public int getDiscountFont() {
        return this.discountFont;
    }

    @Override
    public int getPaddingHorizontal() {
        return this.paddingHorizontal;
    }

    /**
     * Final, like getAvailableFont and the key accessors, so TagLayoutStyle and GravityTagStyle
     * inherit these values unchanged.
     */
    @Override
    public final int getGravity() {
        return this.gravity;
    }

    @Override
    public int getSpacing() {
        return this.spacing;
    }

    @Override
    public int getAvailablePriceHeight() {
        return this.availablePriceHeight;
    }

    @Override
    public int getMaxLines() {
        return this.maxLines;
    }

    @Override
    public final int getAvailableFont() {
        return this.availableFont;
    }

    @Override
    public int getTopMargin() {
        return this.topMargin;
    }

    @Override
    public PriceStyleV2 getDiscountTag() {
        return this.discountTag;
    }

    @Override
    public final List<String> getKeys() {
        return this.keys;
    }

    @Override
    public boolean isDiscountVisible() {
        return this.discountVisible;
    }

    @Override
    public final void setKeys(List<String> list) {
        this.keys = list;
    }

    @Override
    public void setDiscountTag(PriceStyleV2 setter) {
        this.discountTag = setter;
    }
}
