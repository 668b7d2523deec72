/*
 * Adapts ShareProfileVM's processEvent into a Function1. invoke requires a ShareProfileEvent and
 * calls onCellClick with its context and the source "settings_page".
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell.ShareProfileVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareProfileEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        ShareProfileCellEvent shareProfileCellEvent = (ShareProfileCellEvent) p0;
        ShareProfileVM shareProfileVM = (ShareProfileVM) this.receiver;
        // getClass() serves only as a null check on the bound view model, throwing
        // NullPointerException when it is missing.
        shareProfileVM.getClass();
        // Null or any other ShareProfileCellEvent subtype throws NoWhenBranchException.
        if (!(shareProfileCellEvent instanceof ShareProfileEvent)) {
            throw new NoWhenBranchException();
        }
        shareProfileVM.onCellClick(((ShareProfileEvent) shareProfileCellEvent).context, "settings_page");
        return Unit.INSTANCE;
    }

    public ShareProfileEventHandler(Object shareProfileVM) {
        super(1, shareProfileVM, ShareProfileVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/account/cell/ShareProfileCellEvent;)V", 0);
    }
}
