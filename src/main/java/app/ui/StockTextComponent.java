/*
 * Shows a one-line flash-sale stock message. Both bindData and animateStock pass a
 * FlashSaleAtmosphereStock into updateStockText. It writes text only when the stock status is 2,
 * the activity stock is positive and isInStock returns false; otherwise the view keeps its earlier
 * text. The wording comes from one of two string resources, chosen by the holder's creator limit
 * type. onBind reports a label-show event on every bind, while the time and state callbacks do
 * nothing.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.TextStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.stock.StockExtraStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class StockTextComponent extends AbsMuralComponent implements FlashSaleAnimatable {
    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final void onTransition(MuralState muralState, MuralState muralState2) {
    }

    @Override
    public final int getViewId() {
        return R.id.o7u;
    }

    @Override
    public final String name() {
        return "component_stock_text";
    }

    /**
     * Ignores the state and the animator list; no animator is added, so the new stock text appears
     * at once.
     */
    @Override
    public final void animateStock(MuralState muralState, FlashSaleAtmosphereStock flashSaleAtmosphereStock, List<Animator> list) {
        updateStockText(flashSaleAtmosphereStock);
    }

    /**
     * Same rules as the pre-launch text component: a gone view is never blank, and otherwise a
     * missing view, empty text or alpha of 0 or below counts as blank.
     */
    @Override
    public final boolean isBlank() {
        View view = this.view;
        if (view == null || view.getVisibility() != 8) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.view;
            if (appCompatTextView == null) {
                return true;
            }
            CharSequence text = appCompatTextView.getText();
            if (text == null || text.length() == 0) {
                return true;
            }
            View view2 = this.view;
            if (view2 == null) {
                return true;
            }
            if (view2.getAlpha() <= 0.0f) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports on every bind without checking the holder's data, using label type
     * "live_flash_sale_only_left". label_order is the atmosphere style's index when it is an
     * IndexedMuralItem, else 0.
     */
    @Override
    public final void onBind(boolean z) {
        super.onBind(z);
        ComponentStyleProvider componentStyleProvider = this.styleProvider;
        MuralMarker findStyle = null;
        Object extra = componentStyleProvider != null ? componentStyleProvider.getExtra("show_params") : null;
        Map linkedHashMap;
        if (!MapUtils7.isMap(extra) || (linkedHashMap = (Map) extra) == null) {
            linkedHashMap = new LinkedHashMap<>();
        }
        ComponentStyleProvider componentStyleProvider2 = this.styleProvider;
        if (componentStyleProvider2 != null) {
            findStyle = componentStyleProvider2.findStyle("component_atmosphere");
        }
        int i;
        if (findStyle instanceof IndexedMuralItem) {
            i = ((IndexedMuralItem) findStyle).getIndex();
        } else {
            i = 0;
        }
        linkedHashMap.put("label_type", "live_flash_sale_only_left");
        linkedHashMap.put("label_number", "-1");
        linkedHashMap.put("label_order", String.valueOf(i));
        EventTracker28.report("livesdk_tiktokec_label_show", linkedHashMap);
    }

    @Override
    public final void onTimeUpdate(MuralState muralState, long j) {
    }

    /**
     * A null atmosphere stock leaves the current text unchanged.
     */
    @Override
    public final void bindData(Object obj) {
        updateStockText(((FlashSaleStockModel) obj).getAtmosphereStock());
    }

    /**
     * Applies the stock extra style's text style each time a style arrives, whereas the pre-launch
     * component applies its text style only when it creates the view.
     */
    @Override
    public final void applyStyle(AbsMuralComponentStyle absMuralComponentStyle) {
        TextStyle textStyle;
        super.applyStyle(absMuralComponentStyle);
        TuxTextView tuxTextView = (TuxTextView) this.view;
        if (tuxTextView != null) {
            StockExtraStyle stockExtraStyle = (StockExtraStyle) absMuralComponentStyle.getExtraStyle();
            if (stockExtraStyle != null && (textStyle = stockExtraStyle.textStyle) != null) {
                BrandStyleUtils.applyTextStyle(textStyle, tuxTextView);
            }
        }
    }

    /**
     * Builds the view once, single-line with end ellipsis, so a long message stays on one line
     * ending in "…".
     */
    @Override
    public final Object createView(MuralComponentHolder muralComponentHolder) {
        View view = this.view;
        if (view == null) {
            TuxTextView tuxTextView = new TuxTextView(this.context, null, 6, 0);
            view = tuxTextView;
            tuxTextView.setSingleLine(true);
            tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        }
        return view;
    }

    public final void updateStockText(FlashSaleAtmosphereStock flashSaleAtmosphereStock) {
        if (flashSaleAtmosphereStock != null) {
            Integer activityStockStatus = flashSaleAtmosphereStock.activityStockStatus;
            // Example: status 2, activityStock 5 and isInStock false sets the text; status 2 with
            // activityStock 0 changes nothing and the old text stays.
            if (activityStockStatus != null && activityStockStatus.intValue() == 2 && flashSaleAtmosphereStock.activityStock > 0 && !flashSaleAtmosphereStock.isInStock()) {
                TextView textView = (TextView) this.view;
                if (textView != null) {
                    MuralComponentHolder muralComponentHolder = this.holder;
                    FlashSaleStockModel flashSaleStockModel;
                    FlashSaleAtmosphereInfo flashSaleInfo;
                    String str;
                    // With creatorLimitType 2, any "{{number}}" token in R.string.hl0 is replaced
                    // by the count through plain string replacement. Otherwise R.string.hl3 is
                    // formatted with the count as an Integer argument.
                    if (muralComponentHolder != null && (flashSaleStockModel = (FlashSaleStockModel) muralComponentHolder.data) != null
                            && (flashSaleInfo = flashSaleStockModel.getFlashSaleInfo()) != null
                            && flashSaleInfo.creatorLimitType == 2) {
                        str = StringsKt.replace(this.context.getString(R.string.hl0), "{{number}}", String.valueOf(flashSaleAtmosphereStock.activityStock), false);
                    } else {
                        str = this.context.getString(R.string.hl3, Integer.valueOf(flashSaleAtmosphereStock.activityStock));
                    }
                    textView.setText(str);
                }
            }
        }
    }

    public StockTextComponent(Context context) {
        super(context);
    }
}
