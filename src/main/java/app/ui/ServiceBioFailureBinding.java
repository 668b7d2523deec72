/*
 * Sets PcsServiceBioFailureAssem and view id u6j on the binding scope. ServiceBioDialogInstaller
 * binds it to the service bio dialog second, right after the loading config.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioFailureAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceBioFailureBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    /**
     * The 1 matches the single argument of invoke.
     */
    public ServiceBioFailureBinding() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        assembBinding.type = KClassFactory.createKClass(PcsServiceBioFailureAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.u6j;
        return Unit.INSTANCE;
    }
}
