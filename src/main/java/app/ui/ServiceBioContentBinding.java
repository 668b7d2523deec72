/*
 * Sets PcsServiceBioContentAssem and view id u6g on the binding scope. ServiceBioDialogInstaller
 * always binds it to the dialog, after the loading config and the failure binding.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceBioContentBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    /**
     * The 1 matches the single parameter of invoke.
     */
    public ServiceBioContentBinding() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        assembBinding.type = KClassFactory.createKClass(PcsServiceBioContentAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.u6g;
        return Unit.INSTANCE;
    }
}
