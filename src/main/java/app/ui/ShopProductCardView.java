/*
 * Renders one product card from a Feed. bind stores the feed and style, loads the cover at a third
 * of the screen width less margins, and parses the product's logExtra JSON into a map. When a
 * fragment is given, it also wires the cover click and queues one preload per product id through
 * the view model's task runner. It then builds the price text with separate spans for the
 * currency, integer and decimal parts and shows or hides the discount label. bind needs a non-null
 * feed and tracking builder.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.tux.input.TuxTextView;
import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CoverData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PriceInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopProductData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import cardstyle.TrackingEventBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;

// 商品卡片控件：封面图、售价与折扣标签
public final class ShopProductCardView extends FrameLayout {
    /**
     * Both are found once after inflation, so layout ayj must contain r9q and ra7.
     */
    public final SmartImageView coverImage;
    public final TuxTextView priceView;

    public static final int viewType = 0;

    /**
     * Set by bind and only read back through getData.
     */
    public Feed data;
    public TrackingEventBuilder style;
    
    public final Feed getData() {
        return this.data;
    }

    public final TrackingEventBuilder getStyle() {
        return this.style;
    }

    public ShopProductCardView(Context context) {
        super(context);
        Map<Integer, Integer> layoutIds = LayoutIdCache.layoutIds;
        // Attaches the inflated layout to this view, which the findViewById calls below depend on.
        SkuPanelLayoutPreloader.inflate(context, R.layout.ayj, this, true);
        this.coverImage = (SmartImageView) findViewById(R.id.r9q);
        this.priceView = (TuxTextView) findViewById(R.id.ra7);
    }

    public final void setStyle(TrackingEventBuilder trackingEventBuilder) {
        this.style = trackingEventBuilder;
    }

    public final void bind(final Feed feed, final TrackingEventBuilder trackingEventBuilder, final PdpViewModel pdpViewModel, final String stringZH, final int intZH, final ECBaseFragment eCBaseFragment) {
        this.data = feed;
        this.style = trackingEventBuilder;
        if (SeaCornerFlag.isSeaCornerRadiusEnabled()) {
            ImageRequestBuilder3 circleOptions = new ImageRequestBuilder3();
            // Corners are rounded by 8 dp only when the flag is on; otherwise the view keeps
            // whatever options it had.
            circleOptions.cornerRadius = DpConverter2.dpToPx(8);
            this.coverImage.setCircleOptions(new EcCircleOptionsProviderImpl(circleOptions));
        }
        ShopProductData shopProductData = feed.shopProduct;
        CoverData cover;
        Image image;
        // image stays null when the product or its cover is missing.
        if (shopProductData != null && (cover = shopProductData.cover) != null) {
            image = cover.image;
        } else {
            image = null;
        }
        ImageRequestConfig request = ImageLoader11.load(image);
        request.scaleType = ImageScaleType.FIT_CENTER;
        request.placeholderResId = R.drawable.b5r;
        request.placeholderScaleType = ImageScaleType.CENTER;
        request.referer("ShopGridRecommendProductView");
        getContext();
        // trackingEventBuilder must be non-null here or bind throws.
        request.processor = trackingEventBuilder.getImageProcessor();
        request.target = this.coverImage;
        ImageRequestLauncher.launch(request);
        // Three cells across after 48 dp of margins: on a 1080 px screen at 3x density, (1080 -
        // 144) / 3 = 312 px square.
        int size = (ScreenUtils6.getScreenWidth() - ((int) DpConverter2.dpToPx(48))) / 3;
        DarkModeChecker2.setSize(this.coverImage, size, size);
        ShopProductData shopProductData2 = feed.shopProduct;
        String logExtra = shopProductData2 != null ? shopProductData2.logExtra : null;
        Map extraMap = null;
        try {
            Gson gson = JsonMapUtils6.getGson();
            EcInitConfig initConfig = ServiceLocator9.getInitConfig();
            Type type;
            // The flag picks between building the type by reflection as Map<String, Object?> and
            // taking it from LogExtraMapType.
            if (initConfig != null && initConfig.kotlinTypeOfEnable) {
                // Map<String, Object> über Kotlin-Typreflexion
                ReflectedType stringType = TypeReflection.typeOf(String.class);
                type = JavaTypes.toJavaType(TypeReflection.parameterizedTypeOf(Map.class, TypeProjections.invariant(stringType), TypeProjections.invariant(TypeReflection.nullableTypeOf(Object.class))));
            } else {
                type = new LogExtraMapType().getType();
            }
            Object fromJson = GsonProtectorUtils.fromJson(gson, logExtra, type);
            // Any non-Map result, including null, becomes null, and a caught parse failure also
            // leaves extraMap null, so later users must accept a null map.
            if (!(fromJson instanceof Map)) {
                fromJson = null;
            }
            extraMap = (Map) fromJson;
        } catch (s unused) {
        }
        // Clicks and preloading are wired only when a fragment is given.
        if (eCBaseFragment != null) {
            SmartImageView smartImageView = this.coverImage;
            ViewUtils5.setClickListener(new ProductCardClickListener(this, pdpViewModel, this, feed, intZH, stringZH, extraMap, eCBaseFragment), smartImageView);
            ShopProductData shopProductData3 = feed.shopProduct;
            if (shopProductData3 != null) {
                String productId = shopProductData3.id;
                // pendingTags acts as a seen-list: each product id is queued once per view model,
                // even across rebinds; the cast requires it to be an ArrayList.
                if (productId != null && !((ArrayList) pdpViewModel.pendingTags).contains(productId)) {
                    ((ArrayList) pdpViewModel.pendingTags).add(productId);
                    PdpTaskRunner taskRunner = pdpViewModel.taskRunner;
                    // With no task runner the id is still marked pending, so no later bind will
                    // queue it.
                    if (taskRunner != null) {
                        ProductPreloadTask task = new ProductPreloadTask(eCBaseFragment, stringZH, intZH, extraMap, feed, pdpViewModel);
                        ExecutorService executor = PdpTaskRunner.defaultExecutor;
                        taskRunner.run(task, false);
                    }
                }
            }
        }
        // Lays a nearly transparent black, alpha 7 of 255, over the cover.
        this.coverImage.setColorFilter(Color.argb(7, 0, 0, 0), PorterDuff.Mode.SRC_OVER);
        ShopProductData shopProductData4 = feed.shopProduct;
        PriceInfo salePrice;
        String integerPart = (shopProductData4 == null || (salePrice = shopProductData4.price) == null) ? null : salePrice.salePriceIntegerPartFormat;
        if (integerPart != null) {
            PriceInfo priceInfo = shopProductData4.price;
            // The price text is only rebuilt when the integer part, decimal part and point symbol
            // all exist; otherwise the view keeps its current text.
            if (priceInfo.salePriceDecimalPartFormat != null && priceInfo.decimalPointSymbol != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(feed.shopProduct.price.currencySymbol);
                FontAttrSpan currencySpan = new FontAttrSpan(82, false);
                try {
                    // Spans use flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the range 0 to 1
                    // assumes a one-character currency symbol, and a bad range is swallowed so the
                    // rest of bind runs.
                    spannableStringBuilder.setSpan(currencySpan, 0, 1, 33);
                } catch (Throwable ignored) {
                }
                String saleIntegerPart = feed.shopProduct.price.salePriceIntegerPartFormat;
                spannableStringBuilder.append(saleIntegerPart);
                FontAttrSpan integerSpan = new FontAttrSpan(22, false);
                int integerEnd = spannableStringBuilder.length();
                try {
                    spannableStringBuilder.setSpan(integerSpan, 1, integerEnd, 33);
                } catch (Throwable ignored) {
                }
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append(feed.shopProduct.price.decimalPointSymbol);
                newBuilder.append(feed.shopProduct.price.salePriceDecimalPartFormat);
                spannableStringBuilder.append(StringBuilderUtils.release(newBuilder));
                FontAttrSpan decimalSpan = new FontAttrSpan(82, false);
                // For "$12.99" the currency span covers 0 to 1, the integer span 1 to 3, and the
                // decimal span 3 to 6, since "12".length() + 1 = 3.
                int decimalStart = saleIntegerPart.length() + 1;
                int decimalEnd = spannableStringBuilder.length();
                try {
                    spannableStringBuilder.setSpan(decimalSpan, decimalStart, decimalEnd, 33);
                } catch (Throwable ignored) {
                }
                ((TextView) findViewById(R.id.ra7)).setText(spannableStringBuilder);
            }
        }
        // Font and colour are reapplied on every bind, whether or not the text changed.
        this.priceView.setTuxFont(62);
        this.priceView.setTextColorRes(R.attr.a0r);
        ShopProductData shopProductData5 = feed.shopProduct;
        PriceInfo priceInfo;
        if (shopProductData5 != null) {
            priceInfo = shopProductData5.price;
        } else {
            priceInfo = null;
        }
        TuxTextView tuxTextView = (TuxTextView) findViewById(R.id.iqt);
        // Shows the discount prefixed with a minus, e.g. "20%" becomes "-20%", and passes 0
        // (View.VISIBLE); without a discount it passes 8 (View.GONE).
        if (priceInfo != null && priceInfo.discountFormat != null) {
            String discountFormat = priceInfo.discountFormat;
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append('-');
            newBuilder2.append(discountFormat);
            tuxTextView.setText(StringBuilderUtils.release(newBuilder2));
            tuxTextView.setTuxFont(82);
            ViewUtils5.setVisibility(tuxTextView, 0);
            return;
        }
        ViewUtils5.setVisibility(tuxTextView, 8);
    }
}
