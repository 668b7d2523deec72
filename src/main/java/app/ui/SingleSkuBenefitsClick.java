/*
 * Callback for a rich-text link tap on a single-SKU order cell. It opens the tapped schema, then
 * logs an "fbt_benefits" element event with the cell's tracking parameters.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shop.USAggregationOrderSingleSkuCell;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextExtraInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;

public final class SingleSkuBenefitsClick implements ThreeArgCallback {
    public final USAggregationOrderSingleSkuCell cell;

    public SingleSkuBenefitsClick(USAggregationOrderSingleSkuCell uSAggregationOrderSingleSkuCell) {
        this.cell = uSAggregationOrderSingleSkuCell;
    }

    @Override
    public final Object invoke(Object target, Object link, Object extra) {
        View view = (View) target;
        String schema = (String) link;
        ECRichTextExtraInfo extraInfo = (ECRichTextExtraInfo) extra;
        if (schema != null) {
            USAggregationOrderSingleSkuCell skuCell = this.cell;
            SchemaRouter.buildRoute(view.getContext(), schema, new LinkedHashMap(), false).open();
            EventTracker tracker = EventTracker.INSTANCE;
            HashMap trackParams = skuCell.getOrderSubmitViewModel().getTrackParams(false);
            if (extraInfo != null) {
                String daInfo = extraInfo.daInfo;
                if (daInfo != null) {
                    HashMap<String, Object> parsedInfo = JsonMapUtils.parseMap(daInfo);
                    if (parsedInfo != null) {
                        trackParams.putAll(parsedInfo);
                    }
                }
            }
            EventTracker.trackElementEvent(tracker, "fbt_benefits", null, trackParams, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -6, 131071);
        }
        return Unit.INSTANCE;
    }
}
