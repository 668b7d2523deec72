/*
 * Sets PcsServiceBioSingleFormAssem and view id u6q on a binding scope. ServiceBioDialogInstaller
 * binds it only when the single-SKU setting is enabled.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioSingleFormAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleFormBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    /**
     * The 1 matches the one parameter of invoke.
     */
    public SingleFormBinding() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        assembBinding.type = KClassFactory.createKClass(PcsServiceBioSingleFormAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.u6q;
        return Unit.INSTANCE;
    }
}
