/*
 * Failure handler taking an error code and throwable. It reports a purchase failure through the
 * PGC controller, attaching a CreateOrderCallback3 that can recheck the orders of the same
 * request.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscribeFailCallback extends LambdaBase implements Function2 {
    public final PgcPurchaseController controller;
    public final SubscribeResponse2 request;

    public SubscribeFailCallback(PgcPurchaseController pgcPurchaseController, SubscribeResponse2 subscribeResponse2) {
        super(2);
        this.controller = pgcPurchaseController;
        this.request = subscribeResponse2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Throwable th = (Throwable) obj2;
        PgcPurchaseController pgcPurchaseController = this.controller;
        // A null or non-Exception throwable becomes a generic Exception for the report. The
        // original, possibly null, throwable is kept for the retry callback's error toast.
        Exception th2 = th instanceof Exception ? (Exception) th : null;
        if (th2 == null) {
            th2 = new Exception("Unknown error");
        }
        pgcPurchaseController.reportPurchaseFailure(0, 71, intValue, th2, new CreateOrderCallback3(this.controller, this.request, th));
        return Unit.INSTANCE;
    }
}
