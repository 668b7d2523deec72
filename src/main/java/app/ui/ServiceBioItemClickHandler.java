/*
 * Works as a one-argument callback that takes a ServiceBioItem. It launches
 * ServiceItemVisibleCoroutine in the view model's scope, which logs that item's exposure event at
 * most once. It returns Unit right after the launch, without waiting for the logging to finish.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioContentAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.viewmodel.PcsServiceBioVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceBioItemClickHandler extends LambdaBase implements Function1 {
    public final PcsServiceBioContentAssem assem;

    public ServiceBioItemClickHandler(PcsServiceBioContentAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override 
    public final Object invoke(Object obj) {
        ServiceBioItem serviceItem = (ServiceBioItem) obj;
        PcsServiceBioVM vm = assem.getViewModel();
        CoroutineLauncher6.launch(vm.getAssemVMScope(), null, null, new ServiceItemVisibleCoroutine(vm, serviceItem, null), 3);
        return Unit.INSTANCE;
    }
}
