/*
 * Handles a button event from the bottom subscribe component. For event type 1 it opens the FAQ
 * with the page detail, the agreement flag and the host context, then calls the source's onDismiss
 * callback if present. Independently of the event type, a source marked as a trial makes it run
 * the callback currently held in the shared ref.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.BottomSubscribeComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubEventHandler extends LambdaBase implements Function1 {
    public final BottomSubscribeComponent component;
    /**
     * The ref is read when an event arrives, so a callback assigned after construction is still
     * used. A null element is skipped.
     */
    public final ObjectRef<Function0<Unit>> ref;

    public SubEventHandler(BottomSubscribeComponent component, ObjectRef<Function0<Unit>> ref) {
        super(1);
        this.component = component;
        this.ref = ref;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object event) {
        if (((ButtonEvent) event).eventType == 1) {
            PackageDetail packageDetail = null;
            PackageUiState sourceData = this.component.getSourceData();
            if (sourceData != null) {
                packageDetail = sourceData.pageInfo;
            }
            PackageUiState sourceData2 = this.component.getSourceData();
            Boolean bool = null;
            if (sourceData2 != null) {
                // agreed is boxed only when a source exists, so a missing source passes null
                // instead of false.
                bool = Boolean.valueOf(sourceData2.agreed);
            }
            FaqLauncher.open(packageDetail, bool, this.component.getHostContext());
            PackageUiState sourceData3 = this.component.getSourceData();
            if (sourceData3 != null) {
                Function0<Unit> onDismiss = sourceData3.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
            }
        }
        PackageUiState sourceData4 = this.component.getSourceData();
        // This also runs after the type-1 branch, so a type-1 event on a trial source both
        // dismisses and runs the ref callback.
        if (sourceData4 != null && sourceData4.isTrial) {
            Function0<Unit> function0 = this.ref.element;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
