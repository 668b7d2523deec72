/*
 * Zero-argument action that, only when enabled is false, resets the orders controller and opens an
 * untracked InputBottomSheetDialog prefilled with groupTag, with the given function wrapped in
 * TextCallbackAdapter as its text callback. It returns Unit in every case.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowPopupAction2 extends LambdaBase implements Function0 {
    public final boolean enabled;
    public final OrdersController orders;
    public final String groupTag;
    public final Function1<String, Unit> callback;

    public ShowPopupAction2(boolean enabled, OrdersController orders, String groupTag, Function1<? super String, Unit> callback) {
        super(0);
        this.enabled = enabled;
        this.orders = orders;
        this.groupTag = groupTag;
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public Object invoke() {
        if (!enabled) {
            orders.resetState();
            OrdersController o = orders;
            String tag = groupTag;
            Function1<String, Unit> cb = callback;
            // The dialog needs the controller's attached context; if that is null, nothing is
            // shown, but resetState() has already run.
            Context context = o.attached;
            if (context != null) {
                // useReportEvents is false, so this dialog uses the untracked layout, and its null
                // group id, entry and tag are never sent.
                InputBottomSheetDialog dialog = new InputBottomSheetDialog(
                        context,
                        false,
                        tag,
                        new TextCallbackAdapter(cb),
                        null,
                        null,
                        null
                );
                // The dismiss listener is the shared no-op one; after show(), the dialog is passed
                // in turn to DialogUtils4, PopupMonitorServiceImpl and DialogTracker.
                dialog.setOnDismissListener(DismissListener19.INSTANCE);
                dialog.show();
                DialogUtils4.register(dialog);
                PopupMonitorServiceImpl.monitorDialog(dialog);
                DialogTracker.record(dialog);
            }
        }
        return Unit.INSTANCE;
    }
}
