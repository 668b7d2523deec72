/*
 * Adapts a SupportCellVM as a one-argument function reference to processEvent. An event carrying a
 * context opens support with the source "settings_page"; any other event throws
 * NoWhenBranchException.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.SupportCellVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 帮助
public final class SupportEventRef extends FunctionReferenceBase implements Function1 {
    public SupportEventRef(Object receiver) {
        super(1, receiver, SupportCellVM.class, "processEvent",
                "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/support/cells/SupportCellEvent;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        SupportEvents event = (SupportEvents) p1;
        if (event instanceof SupportEventContext) {
            ((SupportCellVM) this.receiver).openSupport(((SupportEventContext) event).context, "settings_page");
            return Unit.INSTANCE;
        }
        // Reached for null and for any event that is not a SupportEventContext.
        throw new NoWhenBranchException();
    }
}
