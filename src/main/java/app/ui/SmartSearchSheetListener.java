/*
 * Forwards sheet visibility to the SmartSearchItem's sheet callback as a boolean: true when the
 * sheet shows, false when it is dismissed.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.SmartSearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SmartSearchSheetListener implements SheetVisibilityListener {

    public final SmartSearchItem smartSearchItem;

    public SmartSearchSheetListener(SmartSearchItem smartSearchItem) {
        this.smartSearchItem = smartSearchItem;
    }

    @Override
    public final void onShow() {
        // The callback is read on each event, so one set after construction is still used; when it
        // is null the event is dropped.
        Function1<Boolean, Unit> onSheetCallback = smartSearchItem.getOnSheetCallback();
        if (onSheetCallback != null) {
            onSheetCallback.invoke(true);
        }
    }

    @Override
    public final void onDismiss() {
        Function1<Boolean, Unit> onSheetCallback = smartSearchItem.getOnSheetCallback();
        if (onSheetCallback != null) {
            onSheetCallback.invoke(false);
        }
    }
}
