/*
 * Bridges SecurityAndPermissionsVM's processEvent into a Function1. Its invoke accepts a
 * SecurityEvent and calls onCellClick with the event's context and the source "settings_page".
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell.SecurityAndPermissionsVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SecurityEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        SecurityCellEvent securityCellEvent = (SecurityCellEvent) p0;
        SecurityAndPermissionsVM securityAndPermissionsVM = (SecurityAndPermissionsVM) this.receiver;
        // This is only a null check, so an unbound view model throws NullPointerException here.
        securityAndPermissionsVM.getClass();
        // Any input that is not a SecurityEvent, null included, throws NoWhenBranchException.
        if (!(securityCellEvent instanceof SecurityEvent)) {
            throw new NoWhenBranchException();
        }
        securityAndPermissionsVM.onCellClick(((SecurityEvent) securityCellEvent).context, "settings_page");
        return Unit.INSTANCE;
    }

    public SecurityEventHandler(Object securityAndPermissionsVM) {
        super(1, securityAndPermissionsVM, SecurityAndPermissionsVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/account/cell/SecurityAndPermissionsCellEvent;)V", 0);
    }
}
