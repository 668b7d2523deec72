/*
 * Builds a card of 262 by 70 before scaling. Both the close icon and the shop button are set with
 * 8, so the card shows only the product carousel. A compact flag, fixed at construction from the
 * experiment variant, controls whether the card can expand and which background attribute it uses.
 * On bind it only pads the carousel evenly and passes the products and callback to it. Child views
 * are looked up by id lazily and cached in public fields that the setters can overwrite.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.repository.bean.VSACardsResponse;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SmallProductCardView2 extends BaseCardView2 {
    public final boolean compact;
    public ShopButton btnShop;
    public TuxIconView ivClose;
    public ProductCarouselView productCarousel;

    public SmallProductCardView2(Context context, Fragment fragment) {
        super(0, context, null, fragment);
        // Only variant 3 makes the card compact. Unlike LargeProductCardView, isEnabled is not
        // checked here.
        boolean z = true;
        if (ExperimentConfig.getVariant() != 3) {
            z = false;
        }
        this.compact = z;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimensionUtils.toPx(DpConverter.toDp(262)), DimensionUtils.toPx(DpConverter.toDp(70)));
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
        ViewUtils.inflate(ViewUtils.wrap(new ContextThemeWrapper(context, R.style.y5)), R.layout.buu, this, true);
        ViewUtils.setVisibility(getIvCloseFromXml(), 8);
        // The shop button gets the same value 8 (View.GONE) that hides the close icon, so neither
        // is shown.
        ViewUtils.setButtonVisibility(getBtnShopFromXml(), 8);
    }

    @Override
    public final boolean canExpand() {
        // A compact card cannot expand; otherwise it can. For example, variant 3 gives false and
        // variant 1 gives true.
        return !this.compact;
    }

    @Override
    public final CardType getCardType() {
        return CardType.SMALL_CARD;
    }

    @Override
    public int getBgColor() {
        // The background attribute follows the compact flag set in the constructor.
        if (this.compact) {
            return R.attr.yo;
        }
        return R.attr.ds;
    }

    @Override
    public final ProductCarouselView bindCard(VSACardsResponse.VSACardData vSACardData, List list, CardCallback cardCallback) {
        // The padding value is computed once and reused for all four sides.
        int px = DimensionUtils.toPx(DpConverter.toDp(8));
        RtlUtils.setPadding(getSwitcherProductDetailFromXml(), Integer.valueOf(px), Integer.valueOf(px), Integer.valueOf(px), Integer.valueOf(px), (Boolean) Boolean.valueOf(false), 16);
        // The carousel's result becomes this method's result, as in the other card views.
        return getSwitcherProductDetailFromXml().bindProducts(list, cardCallback);
    }

    /**
     * Finds the view by id only while the cached field is null, and returns null if the id is
     * absent.
     */
    public final TuxIconView getIvCloseFromXml() {
        View view = this.ivClose;
        if (view == null) {
            view = findViewById(R.id.kws);
            this.ivClose = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }

    public final ShopButton getBtnShopFromXml() {
        View view = this.btnShop;
        if (view == null) {
            view = findViewById(R.id.cj9);
            this.btnShop = (ShopButton) view;
        }
        return (ShopButton) view;
    }

    public final ProductCarouselView getSwitcherProductDetailFromXml() {
        View view = this.productCarousel;
        if (view == null) {
            view = findViewById(R.id.w90);
            this.productCarousel = (ProductCarouselView) view;
        }
        return (ProductCarouselView) view;
    }

    /**
     * Overwrites the cached view; storing null makes the getter search by id again.
     */
    public final void setBtnShopFromXml(ShopButton shopButton) {
        this.btnShop = shopButton;
    }

    public final void setIvCloseFromXml(TuxIconView view) {
        this.ivClose = view;
    }

    public final void setSwitcherProductDetailFromXml(ProductCarouselView productCarouselView) {
        this.productCarousel = productCarouselView;
    }
}
