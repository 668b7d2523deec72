/*
 * Stateless helpers used by the SKU preview code to check preview data, filter placeholder strings
 * and attach click handlers.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function2;

import webcast.api.sub.SMBPreviewResponse;

public final class SmbPreviewUtils {

    public static final SmbPreviewDataValidity hasDisplayableSku(SmbPreviewData previewData) {
        if (previewData == null) {
            return new SmbPreviewDataValidity(false, "SmbPreviewData is null");
        }
        SMBPreviewResponse.ResponseData responseData = previewData.data;
        // Displayable means at least one active SKU; a missing response or display switch counts
        // as none, so an active count of 0 and absent data both give false with the same reason.
        if (responseData != null && responseData.displaySwitch != null && responseData.displaySwitch.activeSkuCount > 0) {
            return new SmbPreviewDataValidity(true, "");
        }
        return new SmbPreviewDataValidity(false, "SmbPreviewData has no displayable sku");
    }

    public static final boolean isNotPlaceholder(String value) {
        // Returns false for the three listed placeholder strings and true for any other value.
        return !ListUtils17.contains(ListUtils16.listOf(new String[]{"0", "null", ""}), value);
    }

    public static void bindClick(View view, String eventName, Function2 function2) {
        ScreenUtils9 screenUtils9 = ScreenUtils9.INSTANCE;
        // 50dp is converted to pixels and handed to the click lambda with the event name.
        Integer size = 50;
        screenUtils9.getClass();
        int pixels = DimensionUtils2.dpToPx(ScreenUtils9.toDimenValue(size));
        ViewClickUtils.setClickListener(view, new TuxStyleLambda(eventName, pixels, function2));
    }
}
