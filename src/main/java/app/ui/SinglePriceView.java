/*
 * Fills a price row for a single price. It acts only for a PriceType.Single with data, and then
 * sets up to four views in order: prefix, current price, original price and discount. The current
 * price is always written, with null strings replaced by empty ones. The original price is shown
 * or hidden as hideOriginPrice says. The prefix and discount are written only when their text is
 * not blank, and the discount also requires showDiscountInfo.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SinglePriceItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.price.PriceType;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

import kotlin.Pair;

public final class SinglePriceView extends PriceRowView {
    public SinglePriceView(Context context) {
        super(context, null, 0);
    }

    @Override
    public final void bind(PriceType priceType, int i) {
        SinglePriceItem singlePriceItem;
        if (priceType instanceof PriceType.Single) {
            PriceType.Single single = (PriceType.Single) priceType;
            if (single != null && (singlePriceItem = single.data) != null) {
                String str = singlePriceItem.pricePrefix;
                // A null or blank prefix leaves the prefix view as it was, so text from an earlier
                // bind is not cleared here.
                if (str != null && StringUtils.isNotBlank(str)) {
                    TuxTextView prefixView = getPrefixView();
                    ViewVisibilityUtils.resetView(prefixView);
                    prefixView.setText(str);
                    prefixView.setTuxFont(71);
                    prefixView.setTextColorRes(R.attr.a0r);
                }
                TextView realPriceView = getRealPriceView();
                String str2 = singlePriceItem.salePriceFormat;
                if (str2 == null) {
                    str2 = "";
                }
                String str3 = singlePriceItem.currencySymbol;
                if (str3 == null) {
                    str3 = "";
                }
                // The caller's int goes into the second slot of the pair for the current price.
                // The original price uses 71 in both slots.
                realPriceView.setText(PriceRowView.formatPrice$default(this, str2, str3, singlePriceItem.symbolPosition, new Pair(Integer.valueOf(72), Integer.valueOf(i)), R.attr.a0r, false, 72));
                if (single.hideOriginPrice) {
                    ViewExtensionsKt.hide(getOriginPriceView());
                } else {
                    TuxTextView originPriceView = getOriginPriceView();
                    String str4 = singlePriceItem.originPriceFormat;
                    if (str4 == null) {
                        str4 = "";
                    }
                    String str5 = singlePriceItem.currencySymbol;
                    String str6 = str5 != null ? str5 : "";
                    // The original price reuses the current price's currency symbol and symbol
                    // position.
                    ViewExtensionsKt.setTextOrHide(originPriceView, PriceRowView.formatPrice$default(this, str4, str6, singlePriceItem.symbolPosition, new Pair(Integer.valueOf(71), Integer.valueOf(71)), 0, true, 40), true);
                }
                // When showDiscountInfo is false, or the discount text is null or blank, the
                // discount view is left untouched rather than hidden.
                if (single.showDiscountInfo) {
                    TuxTextView discountView = getDiscountView();
                    String str7 = singlePriceItem.discountFormat;
                    if (str7 != null && StringUtils.isNotBlank(str7)) {
                        // The discount is wrapped in the pattern "(-%s)", so a value of 20% would
                        // read (-20%).
                        discountView.setText(ViewUtils.format("(-%s)", Arrays.copyOf(new Object[]{str7}, 1)));
                        discountView.setTuxFont(71);
                        discountView.setTextColorRes(R.attr.e5);
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.as0;
    }
}
