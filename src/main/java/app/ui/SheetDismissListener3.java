/*
 * Dismiss listener for the reference sheet: it marks the anchor view inactive, reports how long
 * the sheet was open using the render data's report parameters, and then runs an optional
 * callback.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetDismissListener3 implements DialogInterface.OnDismissListener {
    public SheetDismissListener3(View view, ReferenceRenderData ref, long startTime, Function0<Unit> callback) {
        super();
        this.anchorView = view;
        this.params = ref;
        this.startTime = startTime;
        this.onDismissCallback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        View view = anchorView;
        ReferenceRenderData params = this.params;
        long startTime  = this.startTime;
        ReferenceSheetHelper.setAnchorActive(view, false);

        // This is the time elapsed since startTime, so startTime must be a
        // System.currentTimeMillis value; example: opened at 1000 and dismissed at 4500 gives 3500
        // ms.
        long dismissTimeMs = System.currentTimeMillis() - startTime;

        Map<String, String> reportParams = params.reportParams;
        SheetDismissTask task = new SheetDismissTask(reportParams, dismissTimeMs);
        // Report failures are caught and dropped so the callback below still runs.
        try {
            task.invoke();
        } catch (Exception ignored) {

        }

        Function0<Unit> callback = this.onDismissCallback;
        // The callback is optional, and null skips it.
        if (callback != null) {
            callback.invoke();
        }
    }

    public final View anchorView;
    public final ReferenceRenderData params;
    public final long startTime;
    public final Function0<Unit> onDismissCallback;
}
