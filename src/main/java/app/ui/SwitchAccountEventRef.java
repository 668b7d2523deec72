/*
 * Adapts a SwitchAccountVM as a one-argument function reference to processEvent. An event carrying
 * a context opens account switching with the source "settings_page"; any other event throws
 * NoWhenBranchException.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.login.cell.SwitchAccountVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 切换账号
public final class SwitchAccountEventRef extends FunctionReferenceBase implements Function1 {
    public SwitchAccountEventRef(Object o) {
        super(1, o, SwitchAccountVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/login/cell/SwitchAccountCellEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        SwitchAccountCellEvent event = (SwitchAccountCellEvent) p1;
        SwitchAccountVM switchAccountVM = (SwitchAccountVM) this.receiver;
        // Null events also fail this check and throw.
        if (!(event instanceof SwitchAccountEventContext)) {
            throw new NoWhenBranchException();
        }
        switchAccountVM.openSwitchAccount(((SwitchAccountEventContext) event).context, "settings_page");
        return Unit.INSTANCE;
    }
}
