/*
 * Adapts OffsetConfig to version V3 with strike-through on, background attribute R.attr.zd and a
 * TransparentTagStyle as its starting discount tag. These values live in its own fields, and the
 * matching getters and setDiscountTag are overridden. Later tag changes land in
 * containerDiscountTag and are what getDiscountTag returns. All other values come from
 * OffsetConfig.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class TagContainerStyle extends OffsetConfig {

    public final PriceVersion containerPriceVersion;
    public final int containerBackgroundAttr;
    public PriceStyle3 containerDiscountTag;
    public final boolean containerStrikeThrough;

    public TagContainerStyle() {
        PriceVersion priceVersion = PriceVersion.V3;
        TransparentTagStyle transparentTagStyle = new TransparentTagStyle();
        this.containerPriceVersion = priceVersion;
        this.containerBackgroundAttr = R.attr.zd;
        this.containerDiscountTag = transparentTagStyle;
        this.containerStrikeThrough = true;
    }

    @Override
    public final PriceVersion getPriceVersion() {
        return this.containerPriceVersion;
    }

    @Override
    public final int getBackgroundAttr() {
        return this.containerBackgroundAttr;
    }

    @Override
    public final boolean isStrikeThrough() {
        return this.containerStrikeThrough;
    }

    @Override
    public final PriceStyle3 getDiscountTag() {
        return this.containerDiscountTag;
    }

    @Override
    public final void setDiscountTag(PriceStyle3 setterVal) {
        this.containerDiscountTag = setterVal;
    }
}
