/*
 * Builds a compact 54 dp product row for a carousel from an inflated layout: a rounded cover
 * image, a title, a content switcher and an arrow icon, each found lazily by id. bindItem loads
 * the cover with a placeholder, resets the switcher and picks its display modes from a live config
 * value, sets arrow visibility, attaches the click handler and reports an impression. show and
 * hide start and stop the switcher's delayed handler messages, and act only when the last bindItem
 * enabled switching. bindItem leaves the switcher stopped, so show is the only shown path that
 * starts it.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommerce.ug.common.bean.EcUgProduct;
import com.ss.android.ugc.tiktok.lite.R;

import app.ecommerce.clicks.MultiActionClickListener;

public final class SmallProductCardView extends RelativeLayout implements ProductCarouselItem {
    /**
     * Cached child views, null until the matching getter first looks them up or a setter supplies
     * them.
     */
    public SmartImageView ivProductCover;
    public TuxTextView tvProductTitle;
    public ProductDetailMixedScrollingView switcherProductContent;
    public TuxIconView ivArrow;
    /**
     * Read once as a field initializer, so a later experiment change does not affect views that
     * already exist.
     */
    public final boolean isVariantThree = ExperimentConfig7.getCardStyle() == 3;
    /**
     * Set once in the constructor and fixed for the view's lifetime.
     */
    public final boolean isRtl;

    @Override
    public final void hide() {
        ProductDetailMixedScrollingView switcherProductContent = getSwitcherProductContentFromXml();
        // Does nothing unless switching is enabled and running; otherwise it clears the running
        // flag and drops every pending handler message.
        if (switcherProductContent.canSwitch && switcherProductContent.isRunning) {
            switcherProductContent.isRunning = false;
            switcherProductContent.handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public final void show() {
        ProductDetailMixedScrollingView switcherProductContent = getSwitcherProductContentFromXml();
        // Clears any pending messages before queueing one empty message 0 after 2000 ms, so
        // repeated starts never stack timers.
        if (switcherProductContent.canSwitch && !switcherProductContent.isRunning) {
            switcherProductContent.isRunning = true;
            switcherProductContent.handler.removeCallbacksAndMessages(null);
            switcherProductContent.handler.sendEmptyMessageDelayed(0, 2000L);
        }
    }

    @Override
    public final void bindItem(int position, EcUgProduct product, boolean showSwitcher, ProductCardListener listener) {
        // With no image or no URL model, the cover view is left as it was.
        Image img = product.firstImage;
        if (img != null) {
            ImageUrlList model = img.toImageUrlModel();
            if (model != null) {
                // Any failure while building or loading the image is swallowed, so the title and
                // switcher below still bind.
                try {
                    float radius = DpConverter2.dpToPx(4);
                    ImageRequestBuilder3 uiSetting = new ImageRequestBuilder3();
                    uiSetting.cornerRadius = radius;
                    CircleOptions2 circleOptions = new CircleOptions2(uiSetting);
                    // Placeholder: white rounded square with a grey shop icon on top
                    Drawable[] layers = new Drawable[2];
                    PaintDrawable background = new PaintDrawable();
                    // The 54 dp side matches the card height, and 11 dp padding on each side
                    // leaves 54 - 22 = 32 dp, the size of the icon layer.
                    int width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(54));
                    int padding = DimensionUtils2.roundToInt(DpConverter2.dpToPx(11));
                    // -1 is the ARGB int 0xFFFFFFFF, opaque white.
                    background.getPaint().setColor(-1);
                    background.setBounds(0, 0, width, width);
                    background.setPadding(padding, padding, padding, padding);
                    background.setCornerRadius(radius);
                    layers[0] = background;
                    IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
                    iconBuilder.height = iconBuilder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(32));
                    iconBuilder.resId = R.raw.icon_tab_shop;
                    iconBuilder.color = ColorResolver.resolveColor(null, null, "#D9D9D9", null);
                    layers[1] = iconBuilder.build(getContext());
                    LayerDrawable drawable = new LayerDrawable(layers);
                    LightenImageRequestBuilder b = ImageRequestFactory4.load(model);
                    b.circleOptions = circleOptions;
                    b.placeholder = drawable;
                    b.scaleType = ImageScaleType.CENTER_CROP;
                    b.priority = ImagePriority.HIGH;
                    b.setBizTag("ec_ug_vsa");
                    b.targetView = getIvProductCoverFromXml();
                    ViewUtils5.display(b);
                } catch (Throwable ignored) {
                }
            }
        }
        // The switcher is stopped first, so no pending message from the previous item survives the
        // reset below.
        getTvProductTitleFromXml().setText(CurrencyFormatter.orEmpty(product.title));
        ProductDetailMixedScrollingView motionLayout = getSwitcherProductContentFromXml();
        if (motionLayout.canSwitch && motionLayout.isRunning) {
            motionLayout.isRunning = false;
            motionLayout.handler.removeCallbacksAndMessages(null);
        }
        // Resets position, flags, product and modes so a recycled view keeps no state from its
        // last item.
        motionLayout.position = 0;
        motionLayout.canSwitch = false;
        motionLayout.isRunning = false;
        motionLayout.product = null;
        motionLayout.modes.clear();
        // The product must be set here, before the mode choice, because the value-3 branch checks
        // it for sales data.
        motionLayout.product = product;
        // Value 1 or 2 gives a single fixed mode; any value other than 1, 2 or 3 gives mode 0
        // alone. With 3, showSwitcher true and a product rated 4.5, modes become [0, 1] and
        // switching is on; with no rating and a blank sold count, modes stay [0] and switching is
        // turned off.
        int i = ((Number) ConfigLive.lazyValue.getValue()).intValue();
        if (i == 1) {
            motionLayout.canSwitch = false;
            motionLayout.modes.add(1);
        } else if (i == 2) {
            motionLayout.canSwitch = false;
            motionLayout.modes.add(2);
        } else if (i != 3) {
            motionLayout.canSwitch = false;
            motionLayout.modes.add(0);
        } else {
            motionLayout.canSwitch = showSwitcher;
            motionLayout.modes.add(0);
            if (motionLayout.canSwitch) {
                if (ProductSalesUtil.hasSalesInfo(motionLayout.product)) {
                    TrackingConfig2.trackingTag = "title_price_volume_rate";
                    motionLayout.modes.add(1);
                } else {
                    motionLayout.canSwitch = false;
                }
            }
        }
        // Binds the switcher's current view once the product and modes hold the new item's values.
        motionLayout.bindItem(motionLayout.getCurrentView());
        // 0 is VISIBLE and 8 is GONE: the arrow shows for style 3 or a right-to-left layout, and
        // is hidden otherwise.
        ViewUtils5.setIconVisibility(getIvArrowFromXml(), this.isVariantThree || this.isRtl ? 0 : 8);
        // The handler wraps listener, product and position, and is attached even when the listener
        // is null.
        ViewUtils5.setClickListener(new MultiActionClickListener(listener, product, position, 1), this);
        // An impression fires on every bind with a non-null listener, so binding a recycled view
        // again reports again.
        if (listener != null) {
            listener.onProductImpression(position, product, CardEventType3.SMALL_VSA_CARD_PRODUCT);
        }
    }

    public SmallProductCardView(Context context) {
        super(context, null, 0);

        this.isRtl = RtlHelper2.isRtl(context);
        // -1 is MATCH_PARENT, so the card fills its parent's width at a fixed 54 dp height.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(54))));
        ViewAttachTracker.register(SmallProductCardView.this);
        SmallProductCardView.this.setLayoutParams(layoutParams);

        final int layoutResId = R.layout.bux;
        // Inflates the layout into this view with a themed inflater, so the child views exist
        // before the getters look them up.
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(new ContextThemeWrapper(context, R.style.y5)), layoutResId, SmallProductCardView.this, true);
        ViewBinder9.apply(this, (ThemeConfig2) ComponentRegistry10.smallCardConfig.getValue());
    }

    /**
     * Each getter caches its first lookup; a view of another type at that id throws on the cast,
     * and a missing id returns null, which is not cached, so the lookup runs again.
     */
    public final SmartImageView getIvProductCoverFromXml() {
        View view = ivProductCover;
        if (view == null) {
            view = findViewById(R.id.lay);
            ivProductCover = (SmartImageView) view;
        }
        return (SmartImageView) view;
    }

    /**
     * Each setter replaces the cached view, which the getter then returns without a lookup.
     */
    public final void setIvProductCoverFromXml(SmartImageView ivProductCover) {
        this.ivProductCover = ivProductCover;
    }

    public final ProductDetailMixedScrollingView getSwitcherProductContentFromXml() {
        View view = switcherProductContent;
        if (view == null) {
            view = findViewById(R.id.w8z);
            switcherProductContent = (ProductDetailMixedScrollingView) view;
        }
        return (ProductDetailMixedScrollingView) view;
    }

    public final void setSwitcherProductContentFromXml(ProductDetailMixedScrollingView switcherProductContent) {
        this.switcherProductContent = switcherProductContent;
    }

    public final TuxTextView getTvProductTitleFromXml() {
        View view = tvProductTitle;
        if (view == null) {
            view = findViewById(R.id.zb1);
            tvProductTitle = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final void setTvProductTitleFromXml(TuxTextView tvProductTitle) {
        this.tvProductTitle = tvProductTitle;
    }

    public final TuxIconView getIvArrowFromXml() {
        View view = ivArrow;
        if (view == null) {
            view = findViewById(R.id.ksz);
            ivArrow = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }

    public final void setIvArrowFromXml(TuxIconView ivArrow) {
        this.ivArrow = ivArrow;
    }
}
